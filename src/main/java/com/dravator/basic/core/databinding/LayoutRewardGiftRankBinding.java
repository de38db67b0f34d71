/*
 * Binds layout_reward_gift_rank, a LinearLayout holding an RCImageView and three text views.
 * Unlike the RelativeLayout-rooted bindings, the root here is a LinearLayout, and getRoot returns
 * it with that type. inflate builds the tree and hands it to bind. bind checks headImgIv,
 * nickNameTv, numberTv and rankTv in that order and throws naming the first one that is absent.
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

public final class LayoutRewardGiftRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RCImageView comes from the xinhuasdk widget package; the layout must declare that class for
   * headImgIv, or the lookup in bind fails on assignment.
   */
  @NonNull
  public final RCImageView headImgIv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView rankTv;

  /**
   * Called only from bind, after all four lookups have succeeded.
   */
  private LayoutRewardGiftRankBinding(@NonNull LinearLayout rootView,
      @NonNull RCImageView headImgIv, @NonNull TextView nickNameTv, @NonNull TextView numberTv,
      @NonNull TextView rankTv) {
    this.rootView = rootView;
    this.headImgIv = headImgIv;
    this.nickNameTv = nickNameTv;
    this.numberTv = numberTv;
    this.rankTv = rankTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardGiftRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so that inflate returns this layout's root; a given parent only supplies
    // layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.layout_reward_gift_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardGiftRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both headImgIv and rankTv are absent, the message names headImgIv.
      id = R.id.headImgIv;
      RCImageView headImgIv = ViewBindings.findChildViewById(rootView, id);
      if (headImgIv == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      // Cast to LinearLayout, the root type of this layout; any other root type throws
      // ClassCastException here.
      return new LayoutRewardGiftRankBinding((LinearLayout) rootView, headImgIv, nickNameTv,
          numberTv, rankTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
