/*
 * Holds typed references to one ImageView and three TextViews of the al_item_gift_record layout,
 * whose root is a LinearLayout. The two inflate overloads create the views and delegate to bind,
 * which can also be called on an existing tree. bind finds each id in turn. It either calls the
 * private constructor with all four views or throws, naming the first id whose lookup returned
 * null.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class AlItemGiftRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  /**
   * Found under the tv_gift_cout id, the second lookup in bind.
   */
  @NonNull
  public final TextView tvGiftCout;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvUserName;

  private AlItemGiftRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftIcon,
      @NonNull TextView tvGiftCout, @NonNull TextView tvGiftName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftCout = tvGiftCout;
    this.tvGiftName = tvGiftName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root is neither attached nor given parent
   * layout params.
   */
  @NonNull
  public static AlItemGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlItemGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_item_gift_record, parent, false);
    if (attachToParent) {
      // Adding here keeps root as the inflated layout root; parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlItemGiftRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_cout;
      TextView tvGiftCout = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCout == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new AlItemGiftRecordBinding((LinearLayout) rootView, ivGiftIcon, tvGiftCout,
          tvGiftName, tvUserName);
    }
    // getResourceName turns the int id into its resource name, so the exception message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
