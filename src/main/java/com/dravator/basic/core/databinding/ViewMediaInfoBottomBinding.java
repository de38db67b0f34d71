/*
 * Gives typed access to the view_media_info_bottom layout: a LinearLayout root holding an
 * RCImageView and a TextView. The root is exposed twice, through getRoot and as llMediaInfoBottom.
 * bind finds the image and name views by id and builds the binding, or throws NullPointerException
 * naming the first missing id; both inflate overloads end in bind.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ViewMediaInfoBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivMediaHeadBottom;

  @NonNull
  public final LinearLayout llMediaInfoBottom;

  @NonNull
  public final TextView tvMediaNameBottom;

  private ViewMediaInfoBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RCImageView ivMediaHeadBottom, @NonNull LinearLayout llMediaInfoBottom,
      @NonNull TextView tvMediaNameBottom) {
    this.rootView = rootView;
    this.ivMediaHeadBottom = ivMediaHeadBottom;
    this.llMediaInfoBottom = llMediaInfoBottom;
    this.tvMediaNameBottom = tvMediaNameBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaInfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's root; it is added
    // to parent afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_media_info_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaInfoBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id set to the view that was not found.
    missingId: {
      id = R.id.iv_media_head_bottom;
      RCImageView ivMediaHeadBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaHeadBottom == null) {
        break missingId;
      }

      // llMediaInfoBottom is the root view itself, so it needs no lookup and cannot be missing.
      LinearLayout llMediaInfoBottom = (LinearLayout) rootView;

      id = R.id.tv_media_name_bottom;
      TextView tvMediaNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaNameBottom == null) {
        break missingId;
      }

      // The same root object fills both rootView and llMediaInfoBottom, and must be a LinearLayout
      // for the casts to succeed.
      return new ViewMediaInfoBottomBinding((LinearLayout) rootView, ivMediaHeadBottom,
          llMediaInfoBottom, tvMediaNameBottom);
    }
    // getResourceName turns the missing numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
