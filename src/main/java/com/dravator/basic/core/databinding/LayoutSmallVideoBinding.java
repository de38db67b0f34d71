/*
 * Inflates or wraps the layout_small_video view tree and resolves every child view the code
 * declares into a typed, non-null public field. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order under a RelativeLayout root. The first id that finds no view
 * aborts the lookup and throws an exception that names that id, so a binding object exists only
 * when all lookups succeed. After construction the fields are final and shared with whoever holds
 * the binding, and getRoot exposes the root view to attach to a screen.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

import moe.codeest.enviews.ENDownloadView;

/**
 * Holds direct references to the views of one inflated layout so callers reach them without their
 * own findViewById calls; each instance wraps exactly one view tree.
 */
public final class LayoutSmallVideoBinding implements ViewBinding {
  /**
   * The outer RelativeLayout handed to bind; getRoot returns this same object, and every field
   * below refers to a view inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor and never reassigned, and bind reaches the
   * constructor only after every lookup returned a view, so none of these can be null.
   */
  @NonNull
  public final RelativeLayout audioThumb;

  @NonNull
  public final ImageView audioThumbImage;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivNetState;

  @NonNull
  public final ImageView ivSmallClose;

  @NonNull
  public final ImageView ivSmallLeft;

  @NonNull
  public final ImageView ivSmallRight;

  @NonNull
  public final ImageView ivSmallSetting;

  @NonNull
  public final ImageView ivSmallShowFull;

  @NonNull
  public final ImageView ivSmallStart;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView line;

  /**
   * Typed with a view class from an external views library; the binding only holds the reference,
   * and nothing shown here configures it.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final FrameLayout payLayout;

  /**
   * A SeekBar kept apart from bottomProgressbar, which is a plain ProgressBar; each is found under
   * its own id.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RelativeLayout rlBigControl;

  @NonNull
  public final RelativeLayout rlErrorBg;

  @NonNull
  public final RelativeLayout rlNetError;

  @NonNull
  public final RelativeLayout rlSmallControl;

  @NonNull
  public final ImageView shareBth;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvErrorBtn;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvNetState;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView videoPayBtn;

  /**
   * Private so that bind is the only way in, which is what keeps the non-null guarantee on the
   * fields.
   */
  private LayoutSmallVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audioThumb, @NonNull ImageView audioThumbImage,
      @NonNull ImageView back, @NonNull ImageView backTiny,
      @NonNull ProgressBar bottomProgressbar, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ImageView ivNetState, @NonNull ImageView ivSmallClose,
      @NonNull ImageView ivSmallLeft, @NonNull ImageView ivSmallRight,
      @NonNull ImageView ivSmallSetting, @NonNull ImageView ivSmallShowFull,
      @NonNull ImageView ivSmallStart, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull TextView line, @NonNull ENDownloadView loading,
      @NonNull ImageView lockScreen, @NonNull FrameLayout payLayout, @NonNull SeekBar progress,
      @NonNull RelativeLayout rlBigControl, @NonNull RelativeLayout rlErrorBg,
      @NonNull RelativeLayout rlNetError, @NonNull RelativeLayout rlSmallControl,
      @NonNull ImageView shareBth, @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvErrorBtn, @NonNull TextView tvErrorMsg, @NonNull TextView tvNetState,
      @NonNull TextView tvTotalTime, @NonNull TextView videoPayBtn) {
    // Parameters are positional and many share a type such as ImageView or TextView, so swapping
    // two arguments of the same type compiles without error and quietly binds the wrong view to a
    // field.
    this.rootView = rootView;
    this.audioThumb = audioThumb;
    this.audioThumbImage = audioThumbImage;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivNetState = ivNetState;
    this.ivSmallClose = ivSmallClose;
    this.ivSmallLeft = ivSmallLeft;
    this.ivSmallRight = ivSmallRight;
    this.ivSmallSetting = ivSmallSetting;
    this.ivSmallShowFull = ivSmallShowFull;
    this.ivSmallStart = ivSmallStart;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.line = line;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.payLayout = payLayout;
    this.progress = progress;
    this.rlBigControl = rlBigControl;
    this.rlErrorBg = rlErrorBg;
    this.rlNetError = rlNetError;
    this.rlSmallControl = rlSmallControl;
    this.shareBth = shareBth;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
    this.total = total;
    this.tvErrorBtn = tvErrorBtn;
    this.tvErrorMsg = tvErrorMsg;
    this.tvNetState = tvNetState;
    this.tvTotalTime = tvTotalTime;
    this.videoPayBtn = videoPayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, not a copy, so adding it to a parent or changing it affects
    // the view the fields live under.
    return rootView;
  }

  /**
   * Calls the full overload with no parent, so the root's layout_* attributes cannot be resolved
   * against a parent and the returned root is detached.
   */
  @NonNull
  public static LayoutSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves for layout parameters during inflation; attaching is a separate step driven
   * by attachToParent.
   */
  @NonNull
  public static LayoutSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the root is the inflated layout itself rather than the
    // parent; it is then added by hand when attachToParent is true, and in that case parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the same root whether or not it was attached, so both paths yield identical
    // field values.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent; the
   * view may come from inflate or from a tree a caller inflated elsewhere, as long as it holds
   * this layout.
   */
  @NonNull
  public static LayoutSmallVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is the only value that survives a break, and it
    // is what names the missing view in the exception.
    int id;
    // Every break inside this labelled block jumps past the return to the failure code below, so
    // the constructor runs only when the block finishes without a break.
    missingId: {
      id = R.id.audio_thumb;
      // The search runs below rootView, not on rootView itself; the assignment casts the generic
      // result, so a view of another class under this id throws ClassCastException instead of
      // taking the missing-view path.
      RelativeLayout audioThumb = ViewBindings.findChildViewById(rootView, id);
      if (audioThumb == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent: if both
      // audio_thumbImage and back were missing, only audio_thumbImage would be named, because the
      // block exits at the first failure.
      id = R.id.audio_thumbImage;
      ImageView audioThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (audioThumbImage == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_net_state;
      ImageView ivNetState = ViewBindings.findChildViewById(rootView, id);
      if (ivNetState == null) {
        break missingId;
      }

      id = R.id.iv_small_close;
      ImageView ivSmallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallClose == null) {
        break missingId;
      }

      id = R.id.iv_small_left;
      ImageView ivSmallLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallLeft == null) {
        break missingId;
      }

      id = R.id.iv_small_right;
      ImageView ivSmallRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallRight == null) {
        break missingId;
      }

      id = R.id.iv_small_setting;
      ImageView ivSmallSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallSetting == null) {
        break missingId;
      }

      id = R.id.iv_small_show_full;
      ImageView ivSmallShowFull = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallShowFull == null) {
        break missingId;
      }

      id = R.id.iv_small_start;
      ImageView ivSmallStart = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallStart == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      FrameLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_big_control;
      RelativeLayout rlBigControl = ViewBindings.findChildViewById(rootView, id);
      if (rlBigControl == null) {
        break missingId;
      }

      id = R.id.rl_error_bg;
      RelativeLayout rlErrorBg = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorBg == null) {
        break missingId;
      }

      id = R.id.rl_net_error;
      RelativeLayout rlNetError = ViewBindings.findChildViewById(rootView, id);
      if (rlNetError == null) {
        break missingId;
      }

      id = R.id.rl_small_control;
      RelativeLayout rlSmallControl = ViewBindings.findChildViewById(rootView, id);
      if (rlSmallControl == null) {
        break missingId;
      }

      id = R.id.share_bth;
      ImageView shareBth = ViewBindings.findChildViewById(rootView, id);
      if (shareBth == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_error_btn;
      TextView tvErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBtn == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_net_state;
      TextView tvNetState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetState == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.video_pay_btn;
      TextView videoPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPayBtn == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child was found, so a root that is not a
      // RelativeLayout throws ClassCastException here; the argument order must match the
      // constructor's parameter order exactly.
      return new LayoutSmallVideoBinding((RelativeLayout) rootView, audioThumb, audioThumbImage,
          back, backTiny, bottomProgressbar, current, fullscreen, ivNetState, ivSmallClose,
          ivSmallLeft, ivSmallRight, ivSmallSetting, ivSmallShowFull, ivSmallStart, layoutBottom,
          layoutTop, line, loading, lockScreen, payLayout, progress, rlBigControl, rlErrorBg,
          rlNetError, rlSmallControl, shareBth, smallClose, start, surfaceContainer, thumb,
          thumbImage, title, total, tvErrorBtn, tvErrorMsg, tvNetState, tvTotalTime, videoPayBtn);
    }
    // Turns the last id tried into its package-qualified resource name; for example, if
    // iv_small_close were absent, id would still hold that value after the break, and the message
    // would end in ":id/iv_small_close".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
