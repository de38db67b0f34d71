/*
 * Binds the live screen's layout views onto a LiveActivity with ButterKnife and routes their
 * clicks back to it. The constructor looks up each required view under a root view, casts it, and
 * assigns it to the activity's fields. Twelve of those views also get a debounced click listener
 * that forwards to the activity's single onViewClicked method, and the binding keeps its own
 * reference to each of them. unbind reverses all of this once: it nulls the activity's view
 * fields, detaches every listener and drops the stored views, so it must come after construction
 * and may run only one time.
 */
package com.dravator.basic.news.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.ExpandableTextView;
import com.dravator.basic.common.widget.heart.HeartLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the activity between binding and unbind, plus the twelve views that carry click listeners,
 * because unbind needs them again to detach those listeners.
 */
public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a second unbind treats
   * that null as the sign that bindings are already cleared.
   */
  private LiveActivity target;

  /**
   * Each of these View fields keeps the exact view that got a listener, so unbind can call
   * setOnClickListener(null) on it even after the activity's own fields are nulled.
   */
  private View leftBtnView;

  private View rightBtnView;

  private View videoShareView;

  private View shareTextView;

  private View heartIconView;

  private View giftIconView;

  private View commentTextView;

  private View appointmentTextView;

  private View activityTextView;

  private View reportTypeView;

  /**
   * The back and share-icon views have no matching activity field, so these two fields are the
   * only references through which their listeners can later be removed.
   */
  private View backView;

  private View shareIconView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup with a typed cast; the quoted description names
    // the field in the exception message if the lookup or cast fails.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
    // For views that are both fields and click targets, the untyped view is fetched first so the
    // same object can be cast into the field, stored here, and given a listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-arms, so a fast double
    // tap produces one onViewClicked call. The clicked view itself is passed along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
 target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
 target.onViewClicked(v);
      }
    });
    // The field named toolbar is bound to the app bar layout id and typed as AppBarLayout, so code
    // using it gets the app bar, not a Toolbar widget.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'toolbar'", AppBarLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // Binds the field back to the iv_back id. The separate R.id.back view further down only gets a
    // click listener and is not stored on the activity.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_share, "field 'iv_video_share' and method 'onViewClicked'");
    target.iv_video_share = Utils.castView(view, R.id.iv_video_share, "field 'iv_video_share'", ImageView.class);
    videoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
 target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
 target.onViewClicked(v);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.rlTextLive = Utils.findRequiredViewAsType(source, R.id.rl_text_live, "field 'rlTextLive'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_live_start_time, "field 'rlStartTime'", LinearLayout.class);
    target.rlVideoImg = Utils.findRequiredViewAsType(source, R.id.rl_video_img, "field 'rlVideoImg'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.tvLiveTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_live_time_bottom, "field 'tvLiveTimeBottom'", TextView.class);
    target.tvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvLiveContent'", TextView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top_live, "field 'layout_top'", RelativeLayout.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", ExpandableTextView.class);
    // mLine is kept as a plain View with no cast, so any view type under view_line_top is
    // accepted.
    target.mLine = Utils.findRequiredView(source, R.id.view_line_top, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.iv_heart, "field 'iv_heart' and method 'onViewClicked'");
    target.iv_heart = Utils.castView(view, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
    heartIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
 target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'iv_gift' and method 'onViewClicked'");
    target.iv_gift = Utils.castView(view, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
    giftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
 target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    commentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
 target.onViewClicked(v);
      }
    });
    // The Lottie view is bound as a field only and gets no listener here.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'mTvAppointment' and method 'onViewClicked'");
    target.mTvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'mTvAppointment'", TextView.class);
    appointmentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
 target.onViewClicked(v);
      }
    });
    target.clMagicRootView = Utils.findRequiredViewAsType(source, R.id.cl_magic_indicator, "field 'clMagicRootView'", ConstraintLayout.class);
    target.ll_comment_heart = Utils.findRequiredViewAsType(source, R.id.ll_comment_heart, "field 'll_comment_heart'", LinearLayout.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onViewClicked'");
    target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    activityTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
 target.onViewClicked(v);
      }
    });
    // bannerTop, like mLine and viewDividerScene, is fetched untyped, so its layout element can be
    // any View subclass.
    target.bannerTop = Utils.findRequiredView(source, R.id.banner_top, "field 'bannerTop'");
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.carouselView2 = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'carouselView2'", CarouselView2.class);
    target.recyclerScene = Utils.findRequiredViewAsType(source, R.id.recycler_scene, "field 'recyclerScene'", RecyclerView.class);
    target.viewDividerScene = Utils.findRequiredView(source, R.id.view_divider_scene, "field 'viewDividerScene'");
    view = Utils.findRequiredView(source, R.id.iv_report_type, "field 'ivReportType' and method 'onViewClicked'");
    target.ivReportType = Utils.castView(view, R.id.iv_report_type, "field 'ivReportType'", ImageView.class);
    reportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
 target.onViewClicked(v);
      }
    });
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    // The description names only the method, since no activity field receives this view; backView
    // becomes its sole reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
 target.onViewClicked(v);
      }
    });
    // The share icon is handled the same way as the back view: it has a listener and a
    // binding-side reference, but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
 target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local variable so it can be nulled at once while the rest of the
    // method still reaches the activity.
    LiveActivity target = this.target;
    // A second call finds target already null and fails fast instead of nulling the fields of a
    // live activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is reset, so the activity stops holding the old
    // view hierarchy. Using a field after this point gives null.
    target.videoPlayer = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.toolbar = null;
    target.ivImg = null;
    target.back = null;
    target.iv_video_share = null;
    target.tvShare = null;
    target.tvVideoTitle = null;
    target.rlTextLive = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.rlStartTime = null;
    target.rlVideoImg = null;
    target.emptyLayout = null;
    target.tvLiveTimeBottom = null;
    target.tvLiveContent = null;
    target.tvLiveTitle = null;
    target.contentFrame = null;
    target.rl_head = null;
    target.layout_top = null;
    target.mTvDescription = null;
    target.mLine = null;
    target.iv_heart = null;
    target.iv_gift = null;
    target.tv_comment = null;
    target.lottieAnimationView = null;
    target.mTvAppointment = null;
    target.clMagicRootView = null;
    target.ll_comment_heart = null;
    target.heartLayout = null;
    target.tv_activity = null;
    target.bannerTop = null;
    target.tvAd = null;
    target.tvClose = null;
    target.llDescription = null;
    target.tvTitle = null;
    target.carouselView2 = null;
    target.recyclerScene = null;
    target.viewDividerScene = null;
    target.ivReportType = null;
    target.tvWatchNum = null;

    // Each anonymous listener captures the final target, so detaching it breaks the
    // view-to-activity reference. Removing the listener before nulling the field keeps the order
    // safe; after the first successful unbind these fields are null, which is why the target check
    // above has to come first.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    videoShareView.setOnClickListener(null);
    videoShareView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    heartIconView.setOnClickListener(null);
    heartIconView = null;
    giftIconView.setOnClickListener(null);
    giftIconView = null;
    commentTextView.setOnClickListener(null);
    commentTextView = null;
    appointmentTextView.setOnClickListener(null);
    appointmentTextView = null;
    activityTextView.setOnClickListener(null);
    activityTextView = null;
    reportTypeView.setOnClickListener(null);
    reportTypeView = null;
    // The back and share-icon listeners can only be cleared here, because these binding fields are
    // their only stored references.
    backView.setOnClickListener(null);
    backView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
  }
}
