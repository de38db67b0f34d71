/*
 * Binds the item_subscribe_take_hand layout: a LinearLayout root with two image views, a picture
 * view, an inner LinearLayout, a text view and a title typed as SpannableTextView. Inflation
 * through either overload ends in bind. bind checks six child ids and casts the root in a fixed
 * order, breaking out at the first failure to throw with that id's resource name. The private
 * constructor stores what bind found, so every public field of an existing instance is non-null.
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
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemSubscribeTakeHandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAtlas;

  @NonNull
  public final RCImageView ivPic;

  @NonNull
  public final LinearLayout llAtlas;

  /**
   * This is the same LinearLayout as rootView; bind takes it from the root, not by id.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final ImageView subscribeLiveImg;

  /**
   * This field is typed as SpannableTextView. A view with id subscribe_live_title but of another
   * type fails the assignment in bind with ClassCastException rather than a missing-view report.
   */
  @NonNull
  public final SpannableTextView subscribeLiveTitle;

  @NonNull
  public final TextView tvAtlas;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * absent view.
   */
  private ItemSubscribeTakeHandBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAtlas,
      @NonNull RCImageView ivPic, @NonNull LinearLayout llAtlas, @NonNull LinearLayout rlItemRoot,
      @NonNull ImageView subscribeLiveImg, @NonNull SpannableTextView subscribeLiveTitle,
      @NonNull TextView tvAtlas) {
    this.rootView = rootView;
    this.ivAtlas = ivAtlas;
    this.ivPic = ivPic;
    this.llAtlas = llAtlas;
    this.rlItemRoot = rlItemRoot;
    this.subscribeLiveImg = subscribeLiveImg;
    this.subscribeLiveTitle = subscribeLiveTitle;
    this.tvAtlas = tvAtlas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeTakeHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeTakeHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscribe_take_hand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeTakeHandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_atlas;
      ImageView ivAtlas = ViewBindings.findChildViewById(rootView, id);
      if (ivAtlas == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RCImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_atlas;
      LinearLayout llAtlas = ViewBindings.findChildViewById(rootView, id);
      if (llAtlas == null) {
        break missingId;
      }

      // The cast follows the ll_atlas check. A root that is not a LinearLayout throws here before
      // subscribe_live_img, subscribe_live_title and tv_atlas are looked up.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.id.subscribe_live_img;
      ImageView subscribeLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLiveImg == null) {
        break missingId;
      }

      id = R.id.subscribe_live_title;
      SpannableTextView subscribeLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_atlas;
      TextView tvAtlas = ViewBindings.findChildViewById(rootView, id);
      if (tvAtlas == null) {
        break missingId;
      }

      return new ItemSubscribeTakeHandBinding((LinearLayout) rootView, ivAtlas, ivPic, llAtlas,
          rlItemRoot, subscribeLiveImg, subscribeLiveTitle, tvAtlas);
    }
    // If iv_atlas and iv_pic exist but ll_atlas does not, id is R.id.ll_atlas here and the
    // exception names it; later ids are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
