/*
 * Binds the views of the activity_new_rft_detail layout to typed final fields, so callers can
 * reach them without repeated ID lookups. A caller gets an instance from inflate, which inflates
 * the layout and passes the new root to bind, or calls bind directly on a root it already holds.
 * bind looks up twenty-four required views by ID in a fixed order. It either builds the binding
 * from all of them or throws, naming the first ID it could not find. All fields are set once in
 * the private constructor, so a binding never changes which views it refers to.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.discretescrollview.DiscreteScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot. Each public field
 * holds a view that bind found under that root.
 */
public final class ActivityNewRftDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DiscreteScrollView allProgramIndicator;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGrayDown;

  @NonNull
  public final ImageView ivVideoShare;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCloseProgram;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final RelativeLayout rlNoContent;

  @NonNull
  public final RelativeLayout rlOpenProgram;

  @NonNull
  public final RelativeLayout rlProgramContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topVideoImg;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAllProgram;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMoreProgram;

  @NonNull
  public final TextView tvShowAllProgram;

  @NonNull
  public final XYVideoPlayer videoView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed all of
   * bind's null checks.
   */
  private ActivityNewRftDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscreteScrollView allProgramIndicator, @NonNull AppBarLayout appBar,
      @NonNull EmptyLayout emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivGrayDown, @NonNull ImageView ivVideoShare, @NonNull View line,
      @NonNull LinearLayout llCloseProgram, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView programTitle, @NonNull RelativeLayout rlDescription,
      @NonNull RelativeLayout rlNoContent, @NonNull RelativeLayout rlOpenProgram,
      @NonNull RelativeLayout rlProgramContent, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topVideoImg, @NonNull TextView tvActivity,
      @NonNull TextView tvAllProgram, @NonNull TextView tvDescription, @NonNull TextView tvMoreProgram,
      @NonNull TextView tvShowAllProgram, @NonNull XYVideoPlayer videoView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.allProgramIndicator = allProgramIndicator;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivGrayDown = ivGrayDown;
    this.ivVideoShare = ivVideoShare;
    this.line = line;
    this.llCloseProgram = llCloseProgram;
    this.magicIndicator = magicIndicator;
    this.programTitle = programTitle;
    this.rlDescription = rlDescription;
    this.rlNoContent = rlNoContent;
    this.rlOpenProgram = rlOpenProgram;
    this.rlProgramContent = rlProgramContent;
    this.toolbar = toolbar;
    this.topVideoImg = topVideoImg;
    this.tvActivity = tvActivity;
    this.tvAllProgram = tvAllProgram;
    this.tvDescription = tvDescription;
    this.tvMoreProgram = tvMoreProgram;
    this.tvShowAllProgram = tvShowAllProgram;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root has no parent to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. The parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_new_rft_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the ID lookups, so a layout missing a required view fails here rather than later
    // in the caller.
    return bind(root);
  }

  @NonNull
  public static ActivityNewRftDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this block to the throw below. Reaching the return inside
    // the block means every view was found.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if
      // all_program_indicator and app_bar are found but empty_view is not, id ends as
      // R.id.empty_view and the message names that ID.
      id = R.id.all_program_indicator;
      DiscreteScrollView allProgramIndicator = ViewBindings.findChildViewById(rootView, id);
      if (allProgramIndicator == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gray_down;
      ImageView ivGrayDown = ViewBindings.findChildViewById(rootView, id);
      if (ivGrayDown == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_close_program;
      LinearLayout llCloseProgram = ViewBindings.findChildViewById(rootView, id);
      if (llCloseProgram == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.rl_description;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.rl_no_content;
      RelativeLayout rlNoContent = ViewBindings.findChildViewById(rootView, id);
      if (rlNoContent == null) {
        break missingId;
      }

      id = R.id.rl_open_program;
      RelativeLayout rlOpenProgram = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenProgram == null) {
        break missingId;
      }

      id = R.id.rl_program_content;
      RelativeLayout rlProgramContent = ViewBindings.findChildViewById(rootView, id);
      if (rlProgramContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_video_img;
      RelativeLayout topVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (topVideoImg == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_all_program;
      TextView tvAllProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvAllProgram == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_more_program;
      TextView tvMoreProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreProgram == null) {
        break missingId;
      }

      id = R.id.tv_show_all_program;
      TextView tvShowAllProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllProgram == null) {
        break missingId;
      }

      id = R.id.video_view;
      XYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must actually be a RelativeLayout; otherwise this cast throws ClassCastException
      // even though every child lookup succeeded.
      return new ActivityNewRftDetailBinding((RelativeLayout) rootView, allProgramIndicator,
          appBar, emptyView, ivBack, ivClose, ivGrayDown, ivVideoShare, line, llCloseProgram,
          magicIndicator, programTitle, rlDescription, rlNoContent, rlOpenProgram,
          rlProgramContent, toolbar, topVideoImg, tvActivity, tvAllProgram, tvDescription,
          tvMoreProgram, tvShowAllProgram, videoView, viewPager);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form, so the
    // error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
