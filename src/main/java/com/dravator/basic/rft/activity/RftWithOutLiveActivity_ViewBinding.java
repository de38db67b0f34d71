/*
 * Binds the views of RftWithOutLiveActivity's layout onto the activity's fields and sends clicks
 * from six views to its single onViewClick handler. The constructor finds each view by id under
 * the given root, checks its type and stores it on the target. Clickable views are also kept in
 * this object's own fields so their listeners can be removed later. unbind may run only once: it
 * nulls the target's view fields and detaches every listener, and a second call throws.
 */
package com.dravator.basic.rft.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.discretescrollview.DiscreteScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RftWithOutLiveActivity_ViewBinding implements Unbinder {
  private RftWithOutLiveActivity target;

  private View viewTvMoreProgram;

  private View viewIvGrayDown;

  private View viewIvClose;

  private View viewTvActivity;

  private View viewTvShowAllProgram;

  /**
   * ll_close_program has no field on the activity, so this reference is the only way unbind can
   * reach the view to detach its listener.
   */
  private View viewLlCloseProgram;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * hierarchy; the content view must already be set or every required lookup fails.
   */
  @UiThread
  public RftWithOutLiveActivity_ViewBinding(RftWithOutLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RftWithOutLiveActivity_ViewBinding(final RftWithOutLiveActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view while it is cast into the target
    // field, stored in this object and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // has the wrong type, and names the field from the description string, so a layout missing any
    // of these ids fails at bind time.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_video_share, "field 'ivShare'", ImageView.class);
    target.allProgramCardRecycleView = Utils.findRequiredViewAsType(source, R.id.all_program_indicator, "field 'allProgramCardRecycleView'", DiscreteScrollView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    // Looked up untyped first because the same view both fills a field and gets a listener;
    // castView then does the type check.
    view = Utils.findRequiredView(source, R.id.tv_more_program, "field 'mTvMoreProgram' and method 'onViewClick'");
    target.mTvMoreProgram = Utils.castView(view, R.id.tv_more_program, "field 'mTvMoreProgram'", TextView.class);
    viewTvMoreProgram = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next main-loop pass, so
    // a quick double tap reaches onViewClick once; the clicked view is passed on so the shared
    // handler can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gray_down, "field 'mIvGrayDown' and method 'onViewClick'");
    target.mIvGrayDown = Utils.castView(view, R.id.iv_gray_down, "field 'mIvGrayDown'", ImageView.class);
    viewIvGrayDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'mRlDescription'", RelativeLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_program_content, "field 'mRlContent'", RelativeLayout.class);
    target.mRlNoContent = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'mRlNoContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRlAllProgram = Utils.findRequiredViewAsType(source, R.id.rl_open_program, "field 'mRlAllProgram'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onViewClick'");
    target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    viewTvActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_all_program, "field 'tvShowAllProgram' and method 'onViewClick'");
    target.tvShowAllProgram = Utils.castView(view, R.id.tv_show_all_program, "field 'tvShowAllProgram'", TextView.class);
    viewTvShowAllProgram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Only a listener is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_close_program, "method 'onViewClick'");
    viewLlCloseProgram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RftWithOutLiveActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding the old view hierarchy; activity code that
    // reads them after unbind sees null.
    target.mAppBarLayout = null;
    target.toolbar = null;
    target.videoPlayer = null;
    target.back = null;
    target.ivShare = null;
    target.allProgramCardRecycleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.emptyLayout = null;
    target.mTvMoreProgram = null;
    target.mTvDescription = null;
    target.mIvGrayDown = null;
    target.mRlDescription = null;
    target.mRlContent = null;
    target.mRlNoContent = null;
    target.ivClose = null;
    target.mRlAllProgram = null;
    target.tv_activity = null;
    target.tvShowAllProgram = null;

    // The anonymous listeners capture target, so each is removed from its stored view; without
    // this a click after unbind would still call into the activity.
    viewTvMoreProgram.setOnClickListener(null);
    viewTvMoreProgram = null;
    viewIvGrayDown.setOnClickListener(null);
    viewIvGrayDown = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvActivity.setOnClickListener(null);
    viewTvActivity = null;
    viewTvShowAllProgram.setOnClickListener(null);
    viewTvShowAllProgram = null;
    viewLlCloseProgram.setOnClickListener(null);
    viewLlCloseProgram = null;
  }
}
