/*
 * Binds the item_rft_video layout, a RelativeLayout root with image, text and frame children, to
 * ten typed public fields. inflate creates the tree and always hands the root to bind. bind
 * resolves nine children by id in a fixed order and reuses the root itself for the tenth field.
 * The first missing child stops the lookup and is reported by id in a NullPointerException. On
 * success, every field is non-null and the private constructor fixes the references for the
 * holder's lifetime.
 */
package com.dravator.basic.core.databinding;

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

import com.dravator.basic.core.R;

public final class ItemRftVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivNewsPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout picLayout;

  /**
   * Holds the same object as the one getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final FrameLayout tvLayout;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPlaying;

  @NonNull
  public final View viewVoice;

  private ItemRftVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAudio,
      @NonNull ImageView ivNewsPic, @NonNull ImageView ivPlay, @NonNull FrameLayout picLayout,
      @NonNull RelativeLayout rlItemRoot, @NonNull ImageView selectIv,
      @NonNull FrameLayout tvLayout, @NonNull TextView tvNewsTitle, @NonNull TextView tvPlaying,
      @NonNull View viewVoice) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivNewsPic = ivNewsPic;
    this.ivPlay = ivPlay;
    this.picLayout = picLayout;
    this.rlItemRoot = rlItemRoot;
    this.selectIv = selectIv;
    this.tvLayout = tvLayout;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPlaying = tvPlaying;
    this.viewVoice = viewVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRftVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRftVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true, the
    // explicit addView below attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rft_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRftVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so a layout missing both iv_play and tv_playing reports only
      // iv_play, the earlier of the two.
      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_news_pic;
      ImageView ivNewsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pic_layout;
      FrameLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because ViewBindings.findChildViewById
      // looks only beneath the root. This step leaves id unchanged and has no null check. A
      // non-RelativeLayout root throws ClassCastException here, but only after the first four
      // lookups succeed.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      FrameLayout tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = R.id.view_voice;
      // Declared as plain View, so any widget type under view_voice passes, as long as the id
      // exists.
      View viewVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewVoice == null) {
        break missingId;
      }

      // Both root-derived arguments refer to one object. Argument order must match the constructor
      // exactly, because several neighbours share a type and a swap would still compile.
      return new ItemRftVideoBinding((RelativeLayout) rootView, ivAudio, ivNewsPic, ivPlay,
          picLayout, rlItemRoot, selectIv, tvLayout, tvNewsTitle, tvPlaying, viewVoice);
    }
    // Example: if everything through tv_news_title exists but tv_playing does not, id holds
    // R.id.tv_playing, and view_voice is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
