/*
 * Binds the subscribed live-video list item, whose top-level view is a LinearLayout holding a
 * picture, several icons and several text views. Both inflate overloads inflate
 * R.layout.item_subscribe_live_video and hand the view to bind. bind walks the required ids in a
 * fixed order and breaks out at the first absent one to throw with its resource name. On success
 * the private constructor stores every view, so an existing binding has all twelve public fields
 * non-null.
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
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemSubscribeLiveVideoBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is also the object stored in rlItemRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAtlas;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPaywall;

  /**
   * This field is typed as RCImageView, so the lookup result for iv_pic is cast to that type on
   * assignment. A view with that id but of another type fails with ClassCastException rather than
   * a missing-view report.
   */
  @NonNull
  public final RCImageView ivPic;

  @NonNull
  public final LinearLayout llAtlas;

  /**
   * bind does not find this by id. It fills it with rootView itself, so it names the same
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final ImageView subscribeLiveImg;

  @NonNull
  public final TextView subscribeLiveName;

  @NonNull
  public final TextView subscribeLiveTitle;

  @NonNull
  public final TextView tvAtlas;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private and does no checking; bind is its only caller and passes views it
   * has already verified to be non-null.
   */
  private ItemSubscribeLiveVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAtlas,
      @NonNull ImageView ivLike, @NonNull ImageView ivPaywall, @NonNull RCImageView ivPic,
      @NonNull LinearLayout llAtlas, @NonNull LinearLayout rlItemRoot,
      @NonNull ImageView subscribeLiveImg, @NonNull TextView subscribeLiveName,
      @NonNull TextView subscribeLiveTitle, @NonNull TextView tvAtlas, @NonNull TextView tvLike,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAtlas = ivAtlas;
    this.ivLike = ivLike;
    this.ivPaywall = ivPaywall;
    this.ivPic = ivPic;
    this.llAtlas = llAtlas;
    this.rlItemRoot = rlItemRoot;
    this.subscribeLiveImg = subscribeLiveImg;
    this.subscribeLiveName = subscribeLiveName;
    this.subscribeLiveTitle = subscribeLiveTitle;
    this.tvAtlas = tvAtlas;
    this.tvLike = tvLike;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscribe_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in this order: iv_atlas, iv_like, iv_paywall, iv_pic, ll_atlas, then the root
   * cast, then the remaining five ids. If both iv_like and tv_time are absent, only iv_like is
   * reported, because the block is left at its check.
   */
  @NonNull
  public static ItemSubscribeLiveVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_atlas;
      ImageView ivAtlas = ViewBindings.findChildViewById(rootView, id);
      if (ivAtlas == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_paywall;
      ImageView ivPaywall = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywall == null) {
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

      // This cast sits midway through the checks. The five ids before it are verified first, but a
      // root that is not a LinearLayout throws ClassCastException here before any later id can be
      // reported.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.id.subscribe_live_img;
      ImageView subscribeLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLiveImg == null) {
        break missingId;
      }

      id = R.id.subscribe_live_name;
      TextView subscribeLiveName = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLiveName == null) {
        break missingId;
      }

      id = R.id.subscribe_live_title;
      TextView subscribeLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_atlas;
      TextView tvAtlas = ViewBindings.findChildViewById(rootView, id);
      if (tvAtlas == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemSubscribeLiveVideoBinding((LinearLayout) rootView, ivAtlas, ivLike, ivPaywall,
          ivPic, llAtlas, rlItemRoot, subscribeLiveImg, subscribeLiveName, subscribeLiveTitle,
          tvAtlas, tvLike, tvTime);
    }
    // This line is reachable only via a break. getResourceName maps the id left in id to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
