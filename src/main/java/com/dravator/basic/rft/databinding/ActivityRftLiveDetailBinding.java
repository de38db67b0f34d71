/*
 * Binds the views of the activity_rft_live_detail layout to typed final fields, following the same
 * inflate-then-bind path as the other bindings here. bind looks up eleven required views by ID in
 * a fixed order, builds the binding only when every one is found, and otherwise throws with the
 * resource name of the first ID that is absent.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding; getRoot returns the RelativeLayout root that bind was given.
 */
public final class ActivityRftLiveDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView rftTitle;

  @NonNull
  public final RelativeLayout rlMagic;

  @NonNull
  public final TextView tvActivity;

  /**
   * Looked up by R.id.videoContainer, whose ID name matches this field name exactly, unlike the
   * snake_case IDs used for the other fields.
   */
  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final XYVideoPlayer videoView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityRftLiveDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivVideoShare,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView rftTitle,
      @NonNull RelativeLayout rlMagic, @NonNull TextView tvActivity,
      @NonNull ConstraintLayout videoContainer, @NonNull XYVideoPlayer videoView,
      @NonNull View viewLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivVideoShare = ivVideoShare;
    this.magicIndicator = magicIndicator;
    this.rftTitle = rftTitle;
    this.rlMagic = rlMagic;
    this.tvActivity = tvActivity;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRftLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRftLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_rft_live_detail, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRftLiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below, with id still set to the ID that was not
    // found.
    missingId: {
      // Lookup order decides which ID is reported when several are absent. For example, if both
      // iv_back and rft_title are absent, only iv_back is named, because it is checked first.
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rft_title;
      TextView rftTitle = ViewBindings.findChildViewById(rootView, id);
      if (rftTitle == null) {
        break missingId;
      }

      id = R.id.rl_magic;
      RelativeLayout rlMagic = ViewBindings.findChildViewById(rootView, id);
      if (rlMagic == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      XYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityRftLiveDetailBinding((RelativeLayout) rootView, emptyView, ivBack,
          ivVideoShare, magicIndicator, rftTitle, rlMagic, tvActivity, videoContainer, videoView,
          viewLine, viewPager);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
