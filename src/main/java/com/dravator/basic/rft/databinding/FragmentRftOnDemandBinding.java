/*
 * Binds the fragment_rft_on_demand layout: a root RelativeLayout with seven typed children,
 * including a RadioDetailPlayer, an RCImageView, a MarqueeTextView, a FrameLayout, an ImageView
 * and two TextViews. The inflate overloads create the view tree and call bind, and bind can also
 * wrap a root inflated elsewhere. bind checks the seven ids in order and constructs the binding
 * only when all are present, so callers can use every field without null checks.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.MarqueeTextView;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.widget.RadioDetailPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class FragmentRftOnDemandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBlurBg;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final RadioDetailPlayer player;

  @NonNull
  public final TextView tvPlayList;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MarqueeTextView tvTitle;

  /**
   * Private, so bind is the only way in, and it passes only views it has found.
   */
  private FragmentRftOnDemandBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivBlurBg, @NonNull RCImageView ivImg,
      @NonNull RadioDetailPlayer player, @NonNull TextView tvPlayList, @NonNull TextView tvTime,
      @NonNull MarqueeTextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBlurBg = ivBlurBg;
    this.ivImg = ivImg;
    this.player = player;
    this.tvPlayList = tvPlayList;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; attaching, when asked for,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rft_on_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftOnDemandBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run alphabetically from fl_title to tv_title, and only the first missing id is
      // reported. With iv_img and tv_time both absent, the error names iv_img.
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_blur_bg;
      ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // RCImageView and MarqueeTextView are specific classes, so putting a plain ImageView or
      // TextView at these ids makes the typed assignment throw ClassCastException.
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.player;
      RadioDetailPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_play_list;
      TextView tvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayList == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentRftOnDemandBinding((RelativeLayout) rootView, flTitle, ivBlurBg, ivImg,
          player, tvPlayList, tvTime, tvTitle);
    }
    // id is the lookup that broke out, and getResourceName renders it as package:type/entry, for
    // example id/player, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
