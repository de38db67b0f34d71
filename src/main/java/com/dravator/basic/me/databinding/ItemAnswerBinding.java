/*
 * Provides typed fields for the item_answer layout: two TextViews, an ImageView, a RelativeLayout
 * and an XYRecordPlayer, all under a LinearLayout root. inflate creates the tree from the resource
 * and passes it to bind. bind finds the five children in order and constructs the holder only if
 * none is missing. Otherwise it throws a NullPointerException that names the missing view's
 * resource.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.me.R;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView readStateIv;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final XYRecordPlayer rpvTitle;

  @NonNull
  public final TextView titleTv;

  private ItemAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull ImageView readStateIv, @NonNull RelativeLayout rlTitle,
      @NonNull XYRecordPlayer rpvTitle, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.readStateIv = readStateIv;
    this.rlTitle = rlTitle;
    this.rpvTitle = rpvTitle;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with parent used only for layout params, so the returned view
    // is the layout root. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Because id is reassigned ahead of every lookup, its value after a break identifies exactly
    // the child that returned null.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // The resource id is readState_iv, with mixed case. The field name readStateIv is derived
      // from it.
      id = R.id.readState_iv;
      ImageView readStateIv = ViewBindings.findChildViewById(rootView, id);
      if (readStateIv == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Assigning to XYRecordPlayer casts the generic result. A view with this id but of another
      // class throws ClassCastException rather than the missing-view exception.
      id = R.id.rpv_title;
      XYRecordPlayer rpvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rpvTitle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type fails here.
      return new ItemAnswerBinding((LinearLayout) rootView, dateTv, readStateIv, rlTitle, rpvTitle,
          titleTv);
    }
    // Resolves the last attempted id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
