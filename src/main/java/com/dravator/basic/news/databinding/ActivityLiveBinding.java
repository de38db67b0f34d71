/*
 * Binds the live-screen layout by inflating R.layout.activity_live, or by taking an already
 * inflated root, and looks up forty-one child views by id into final fields. Both inflate
 * overloads end in bind, which is the only caller of the private constructor, so a binding exists
 * only when every required child was found. bind checks the ids one at a time in a fixed order and
 * stops at the first miss, turning it into a NullPointerException that names that id's resource.
 * The finished object hands out the root and child references and keeps no other state.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.ExpandableTextView;
import com.dravator.basic.common.widget.heart.HeartLayout;
import com.dravator.basic.core.widget.gift.RewardLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the root RelativeLayout and its required children; instances come only from bind, either
 * directly or through inflate.
 */
public final class ActivityLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public child field is final, non-null and assigned once in the constructor, so callers
   * may read any of them without null checks for the binding's lifetime.
   */
  @NonNull
  public final View bannerTop;

  @NonNull
  public final CarouselView2 carousel;

  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final ConstraintLayout clMagicIndicator;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final HeartLayout heartLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivReportType;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final RelativeLayout layoutTopLive;

  @NonNull
  public final LinearLayout llCommentHeart;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final RewardLayout llgiftcontent;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerScene;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final LinearLayout rlLiveStartTime;

  @NonNull
  public final RelativeLayout rlTextLive;

  @NonNull
  public final RelativeLayout rlVideoImg;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ExpandableTextView tvDescription;

  @NonNull
  public final TextView tvLiveTimeBottom;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvWatchNum;

  @NonNull
  public final XYVideoPlayer videoView;

  @NonNull
  public final View viewDividerScene;

  @NonNull
  public final View viewLineTop;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, with arguments in the order bind passes them; swapping two parameters of the same
   * type, such as two ImageViews, would still compile but wire the wrong views.
   */
  private ActivityLiveBinding(@NonNull RelativeLayout rootView, @NonNull View bannerTop,
      @NonNull CarouselView2 carousel, @NonNull CoordinatorLayout clContainer,
      @NonNull ConstraintLayout clMagicIndicator, @NonNull FrameLayout contentFrame,
      @NonNull EmptyLayout emptyView, @NonNull HeartLayout heartLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivGift, @NonNull ImageView ivHeart, @NonNull ImageView ivImg,
      @NonNull ImageView ivReportType, @NonNull ImageView ivShare, @NonNull ImageView ivVideoShare,
      @NonNull RelativeLayout layoutTopLive, @NonNull LinearLayout llCommentHeart,
      @NonNull LinearLayout llDescription, @NonNull RewardLayout llgiftcontent,
      @NonNull LottieAnimationView lottieView, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView recyclerScene, @NonNull RelativeLayout rlHead,
      @NonNull LinearLayout rlLiveStartTime, @NonNull RelativeLayout rlTextLive,
      @NonNull RelativeLayout rlVideoImg, @NonNull TextView tvActivity, @NonNull TextView tvAd,
      @NonNull TextView tvAppointment, @NonNull TextView tvClose, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull ExpandableTextView tvDescription,
      @NonNull TextView tvLiveTimeBottom, @NonNull TextView tvLiveTitle, @NonNull TextView tvShare,
      @NonNull TextView tvVideoTitle, @NonNull TextView tvWatchNum, @NonNull XYVideoPlayer videoView,
      @NonNull View viewDividerScene, @NonNull View viewLineTop, @NonNull ViewPager viewPager) {
    // No checks here, because bind has already rejected every null child before calling.
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.carousel = carousel;
    this.clContainer = clContainer;
    this.clMagicIndicator = clMagicIndicator;
    this.contentFrame = contentFrame;
    this.emptyView = emptyView;
    this.heartLayout = heartLayout;
    this.ivBack = ivBack;
    this.ivGift = ivGift;
    this.ivHeart = ivHeart;
    this.ivImg = ivImg;
    this.ivReportType = ivReportType;
    this.ivShare = ivShare;
    this.ivVideoShare = ivVideoShare;
    this.layoutTopLive = layoutTopLive;
    this.llCommentHeart = llCommentHeart;
    this.llDescription = llDescription;
    this.llgiftcontent = llgiftcontent;
    this.lottieView = lottieView;
    this.magicIndicator = magicIndicator;
    this.recyclerScene = recyclerScene;
    this.rlHead = rlHead;
    this.rlLiveStartTime = rlLiveStartTime;
    this.rlTextLive = rlTextLive;
    this.rlVideoImg = rlVideoImg;
    this.tvActivity = tvActivity;
    this.tvAd = tvAd;
    this.tvAppointment = tvAppointment;
    this.tvClose = tvClose;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvLiveTimeBottom = tvLiveTimeBottom;
    this.tvLiveTitle = tvLiveTitle;
    this.tvShare = tvShare;
    this.tvVideoTitle = tvVideoTitle;
    this.tvWatchNum = tvWatchNum;
    this.videoView = videoView;
    this.viewDividerScene = viewDividerScene;
    this.viewLineTop = viewLineTop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a container and is
   * attached nowhere; the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the three-argument overload handles both cases.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * to add the view.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent;
    // parent is still passed so the root's layout_ attributes become layout params for that
    // container.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    // Attaching after inflation gives the same hierarchy as attaching during inflation, while bind
    // still receives the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere from the same layout; rootView must be a RelativeLayout, and
   * each id is searched among its descendants, not matched against rootView itself.
   */
  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child breaks out and is reported by id.
    int id;
    // The labeled block can be left in only two ways: the return at its end on success, or a break
    // that jumps to the error code below with id holding the failing lookup.
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported; if both
      // iv_gift and tv_share are absent, the exception names iv_gift and tv_share is never
      // checked.
      id = R.id.banner_top;
      View bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.carousel;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class raises ClassCastException instead of the
      // missing-view error.
      CarouselView2 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.cl_container;
      CoordinatorLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_magic_indicator;
      ConstraintLayout clMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clMagicIndicator == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      HeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_report_type;
      ImageView ivReportType = ViewBindings.findChildViewById(rootView, id);
      if (ivReportType == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.layout_top_live;
      RelativeLayout layoutTopLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopLive == null) {
        break missingId;
      }

      id = R.id.ll_comment_heart;
      LinearLayout llCommentHeart = ViewBindings.findChildViewById(rootView, id);
      if (llCommentHeart == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      // Declared as RewardLayout, so the view with this id must be that class or a subclass of it.
      id = R.id.llgiftcontent;
      RewardLayout llgiftcontent = ViewBindings.findChildViewById(rootView, id);
      if (llgiftcontent == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_scene;
      RecyclerView recyclerScene = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScene == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_live_start_time;
      LinearLayout rlLiveStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveStartTime == null) {
        break missingId;
      }

      id = R.id.rl_text_live;
      RelativeLayout rlTextLive = ViewBindings.findChildViewById(rootView, id);
      if (rlTextLive == null) {
        break missingId;
      }

      id = R.id.rl_video_img;
      RelativeLayout rlVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoImg == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_description must resolve to an ExpandableTextView, not a plain TextView, or the
      // assignment cast fails.
      id = R.id.tv_description;
      ExpandableTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_live_time_bottom;
      TextView tvLiveTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTimeBottom == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNum == null) {
        break missingId;
      }

      id = R.id.video_view;
      XYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_divider_scene;
      View viewDividerScene = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerScene == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Last check; reaching the return below means every child lookup has succeeded.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // but has all the children fails here with ClassCastException.
      return new ActivityLiveBinding((RelativeLayout) rootView, bannerTop, carousel, clContainer,
          clMagicIndicator, contentFrame, emptyView, heartLayout, ivBack, ivGift, ivHeart, ivImg,
          ivReportType, ivShare, ivVideoShare, layoutTopLive, llCommentHeart, llDescription,
          llgiftcontent, lottieView, magicIndicator, recyclerScene, rlHead, rlLiveStartTime,
          rlTextLive, rlVideoImg, tvActivity, tvAd, tvAppointment, tvClose, tvComment, tvContent,
          tvDescription, tvLiveTimeBottom, tvLiveTitle, tvShare, tvVideoTitle, tvWatchNum,
          videoView, viewDividerScene, viewLineTop, viewPager);
    }
    // Reached only through a break; getResourceName returns the full name in package:type/entry
    // form and throws Resources.NotFoundException if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_share was the first missing view, the message ends in id/iv_share.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
