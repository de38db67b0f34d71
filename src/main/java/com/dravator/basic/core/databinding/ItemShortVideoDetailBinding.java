/*
 * Holds direct references to the views of the short-video detail item so callers can reach them
 * without repeated lookups. Instances come only from bind, which both inflate overloads reach
 * after inflating R.layout.item_short_video_detail. bind checks each required child by id in a
 * fixed order. It then passes all of them, plus a nested binding for the bottom tab, to the
 * private constructor. If any required child is absent, bind throws instead of returning a partly
 * filled binding, so every public field is non-null once an instance exists.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.VerticalBottomLayout;
import com.dravator.basic.core.widget.media.XYVerticalVideoPlayer;

/**
 * Implementing ViewBinding lets generic code call getRoot on any binding and get this layout's
 * top-level RelativeLayout back.
 */
public final class ItemShortVideoDetailBinding implements ViewBinding {
  /**
   * This is the view bind was given. bind casts it to RelativeLayout only after all child lookups
   * succeed, so a root of another type throws ClassCastException at that last step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseLayout;

  @NonNull
  public final VerticalBottomLayout bottomContainer;

  /**
   * This is a nested binding, not a view. It is built from the child with id bottom_tab, and
   * callers reach that included layout's children through it.
   */
  @NonNull
  public final VerticalShortVideoItemDetailTabBinding bottomTab;

  @NonNull
  public final FolderTextView contentTv;

  @NonNull
  public final ImageView icOtherClose;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final RelativeLayout llDetailComment;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView otherAppLogo;

  @NonNull
  public final TextView otherAppName;

  @NonNull
  public final ImageButton rightBtn;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final SeekBar videoSeekBar;

  @NonNull
  public final XYVerticalVideoPlayer videoView;

  /**
   * The constructor is private, so bind is the only route to an instance. It stores each argument
   * in a final field and does no checking of its own, relying on bind to have rejected missing
   * views first.
   */
  private ItemShortVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseLayout, @NonNull VerticalBottomLayout bottomContainer,
      @NonNull VerticalShortVideoItemDetailTabBinding bottomTab,
      @NonNull FolderTextView contentTv, @NonNull ImageView icOtherClose,
      @NonNull ImageView leftBtn, @NonNull RelativeLayout llDetailComment,
      @NonNull LottieAnimationView lottieView, @NonNull ImageView otherAppLogo,
      @NonNull TextView otherAppName, @NonNull ImageButton rightBtn, @NonNull TextView tvNum,
      @NonNull SeekBar videoSeekBar, @NonNull XYVerticalVideoPlayer videoView) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.bottomContainer = bottomContainer;
    this.bottomTab = bottomTab;
    this.contentTv = contentTv;
    this.icOtherClose = icOtherClose;
    this.leftBtn = leftBtn;
    this.llDetailComment = llDetailComment;
    this.lottieView = lottieView;
    this.otherAppLogo = otherAppLogo;
    this.otherAppName = otherAppName;
    this.rightBtn = rightBtn;
    this.tvNum = tvNum;
    this.videoSeekBar = videoSeekBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload suits callers with no container at hand. The root is built without a parent, so
   * it gets no layout params from one.
   */
  @NonNull
  public static ItemShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below. A given
    // parent still lets the inflater build layout params for the root. With attachToParent true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_short_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind looks up each required child in declaration order and stops at the first absent one. For
   * example, if base_layout and bottom_container exist but bottom_tab does not, the block is left
   * with id set to R.id.bottom_tab. The exception names that resource, and no later view is
   * checked.
   */
  @NonNull
  public static ItemShortVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.base_layout;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches, which is the signal for each break below.
      FrameLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      VerticalBottomLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_tab;
      View bottomTab = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab == null) {
        break missingId;
      }
      // The included view is turned into its own binding at once, before content_tv and the later
      // ids are checked. So whatever that nested bind does with its children happens ahead of
      // those lookups.
      VerticalShortVideoItemDetailTabBinding bottomTabBinding = VerticalShortVideoItemDetailTabBinding.bind(bottomTab);

      id = R.id.content_tv;
      FolderTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ic_other_close;
      ImageView icOtherClose = ViewBindings.findChildViewById(rootView, id);
      if (icOtherClose == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ll_detail_comment;
      RelativeLayout llDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (llDetailComment == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.other_app_logo;
      ImageView otherAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (otherAppLogo == null) {
        break missingId;
      }

      id = R.id.other_app_name;
      TextView otherAppName = ViewBindings.findChildViewById(rootView, id);
      if (otherAppName == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.video_seekBar;
      SeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      XYVerticalVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a RelativeLayout. Any other type throws
      // ClassCastException here, even though every child lookup has passed.
      return new ItemShortVideoDetailBinding((RelativeLayout) rootView, baseLayout,
          bottomContainer, bottomTabBinding, contentTv, icOtherClose, leftBtn, llDetailComment,
          lottieView, otherAppLogo, otherAppName, rightBtn, tvNum, videoSeekBar, videoView);
    }
    // This line is reached only through a break, with id still holding the value set just before
    // the failed check. getResourceName turns it into the full resource name, so a layout lacking
    // only video_view yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
