/*
 * Wires a MeFragment to the views inside its inflated layout and later releases them. The
 * constructor looks up each required id under the given root view, checks its type, and stores it
 * in the matching fragment field. It attaches a debouncing click listener to every clickable view,
 * and each listener forwards to the fragment's single onViewClicked method. It also keeps its own
 * reference to each clickable view so that unbind can remove those listeners. The constructor must
 * run once, and unbind at most once after it; a second unbind throws.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

/**
 * Each instance serves one fragment and one layout root, and holds state only between construction
 * and the single unbind call.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null value means the bindings
   * have already been released.
   */
  private MeFragment target;

  /**
   * Each of these View fields holds a view that received a click listener, so unbind can still
   * reach it after the fragment's own fields are nulled.
   */
  private View ivUserLogoView;

  private View tvUsernameView;

  private View ivPersonalView;

  private View llCollectView;

  private View llCommentView;

  private View llSubscribeView;

  private View rlMyTermsView;

  private View ivBackView;

  private View tvMyStraitCircleView;

  private View ivChangeMediaView;

  private View tvScoreDetailView;

  private View tvNewScoreDetailView;

  private View tvNewBeansDetailView;

  private View ivScanView;

  /**
   * This is the only reference to the rl_read_history view, because the fragment has no field for
   * it and only receives its clicks.
   */
  private View readHistoryView;

  /**
   * The source is the root of the fragment's layout, and every lookup searches below it. Lookups
   * go in a fixed order, and a failure throws partway through, leaving earlier fields already
   * assigned on the fragment.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and uses the
    // description text to say which field and method needed it. A layout without iv_user_logo
    // therefore fails here, before anything later is bound.
    view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout declares another
    // type. The declared field type therefore limits what the layout may use for this id.
    target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    ivUserLogoView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it. A
    // double tap within one frame therefore reaches onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, which is how one shared handler receives clicks
        // from all these controls.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_info, "field 'ivPersonal' and method 'onViewClicked'");
    target.ivPersonal = Utils.castView(view, R.id.iv_modify_info, "field 'ivPersonal'", ImageView.class);
    ivPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barrier_ll_collect, "field 'llCollect' and method 'onViewClicked'");
    // The cast target here is TextView, so the view at barrier_ll_collect must be a TextView or a
    // subclass of it.
    target.llCollect = Utils.castView(view, R.id.barrier_ll_collect, "field 'llCollect'", TextView.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", TextView.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'onViewClicked'");
    target.llSubscribe = Utils.castView(view, R.id.ll_subscribe, "field 'llSubscribe'", TextView.class);
    llSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_settings, "field 'rlMyTerms' and method 'onViewClicked'");
    target.rlMyTerms = Utils.castView(view, R.id.system_settings, "field 'rlMyTerms'", ImageView.class);
    rlMyTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views with no click handler, findRequiredViewAsType does the lookup and type check in
    // one call. No View field is kept for them, since unbind has no listener to remove.
    target.tvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tvUseIntegral'", TextView.class);
    target.tvNewUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_new_use_integral, "field 'tvNewUseIntegral'", TextView.class);
    target.tvNewUseBeans = Utils.findRequiredViewAsType(source, R.id.tv_new_use_beans, "field 'tvNewUseBeans'", TextView.class);
    target.tvUseIntegralLevel = Utils.findRequiredViewAsType(source, R.id.tv_use_integral_level, "field 'tvUseIntegralLevel'", TextView.class);
    target.ivIntegralBac = Utils.findRequiredViewAsType(source, R.id.iv_integral_bac, "field 'ivIntegralBac'", ImageView.class);
    // Like every lookup here, this throws if barrier_iv_header_bg_fjzx is missing from the layout,
    // even if the fragment never shows that image.
    target.ivHeaderBacFJZX = Utils.findRequiredViewAsType(source, R.id.barrier_iv_header_bg_fjzx, "field 'ivHeaderBacFJZX'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_strait_circle, "field 'tvMyStraitCircle' and method 'onViewClicked'");
    target.tvMyStraitCircle = Utils.castView(view, R.id.tv_my_strait_circle, "field 'tvMyStraitCircle'", TextView.class);
    tvMyStraitCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyVerifyState = Utils.findRequiredViewAsType(source, R.id.tvMyVerifyState, "field 'tvMyVerifyState'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.barrier_ll_score, "field 'llScore'", LinearLayout.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.barrier_new_rl_score, "field 'rlScore'", RelativeLayout.class);
    // A wrong widget type at group_me_recycle_common fails the RecyclerView check at once, instead
    // of at the fragment's first use of the field.
    target.meRecycleCommon = Utils.findRequiredViewAsType(source, R.id.group_me_recycle_common, "field 'meRecycleCommon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_change_media_id, "field 'ivChangeMedia' and method 'onViewClicked'");
    target.ivChangeMedia = Utils.castView(view, R.id.iv_change_media_id, "field 'ivChangeMedia'", ImageView.class);
    ivChangeMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a cast, so any View subclass at v_head_bg is accepted and the field stays a
    // plain View.
    target.clHead = Utils.findRequiredView(source, R.id.v_head_bg, "field 'clHead'");
    target.tvIntegralPrompt = Utils.findRequiredViewAsType(source, R.id.tv_me_integral_prompt, "field 'tvIntegralPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_score_detail, "field 'tvScoreDetail' and method 'onViewClicked'");
    target.tvScoreDetail = Utils.castView(view, R.id.tv_score_detail, "field 'tvScoreDetail'", TextView.class);
    tvScoreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_score_detail, "field 'tvNewScoreDetail' and method 'onViewClicked'");
    target.tvNewScoreDetail = Utils.castView(view, R.id.tv_new_score_detail, "field 'tvNewScoreDetail'", TextView.class);
    tvNewScoreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_beans_detail, "field 'tvNewBeansDetail' and method 'onViewClicked'");
    target.tvNewBeansDetail = Utils.castView(view, R.id.tv_new_beans_detail, "field 'tvNewBeansDetail'", TextView.class);
    tvNewBeansDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    target.ivUserLogoWarning = Utils.findRequiredViewAsType(source, R.id.iv_user_logo_warning, "field 'ivUserLogoWarning'", ImageView.class);
    target.recyclerPush = Utils.findRequiredViewAsType(source, R.id.group_me_recycle_push, "field 'recyclerPush'", RecyclerView.class);
    target.recyclerOtherFunction = Utils.findRequiredViewAsType(source, R.id.me_recycle_other_function, "field 'recyclerOtherFunction'", RecyclerView.class);
    // These fields have the ConstraintLayout Group type, whose visibility is applied to the views
    // it references.
    target.groupCommonFunction = Utils.findRequiredViewAsType(source, R.id.group_common_function, "field 'groupCommonFunction'", Group.class);
    target.groupMyPush = Utils.findRequiredViewAsType(source, R.id.group_my_push, "field 'groupMyPush'", Group.class);
    target.groupReporterFun = Utils.findRequiredViewAsType(source, R.id.groupReporterFun, "field 'groupReporterFun'", Group.class);
    target.recyclerViewReporterFun = Utils.findRequiredViewAsType(source, R.id.group_recyclerViewReporterFun, "field 'recyclerViewReporterFun'", RecyclerView.class);
    target.groupReporterEntry = Utils.findRequiredViewAsType(source, R.id.groupReporterEntry, "field 'groupReporterEntry'", Group.class);
    target.recyclerViewReporterEntry = Utils.findRequiredViewAsType(source, R.id.group_recyclerViewReporterEntry, "field 'recyclerViewReporterEntry'", RecyclerView.class);
    // ivScan is the last view that both sets a fragment field and gets a listener. Its View field
    // exists only so that unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because this view is attached to no fragment field
    // and is kept solely in readHistoryView.
    view = Utils.findRequiredView(source, R.id.rl_read_history, "method 'onViewClicked'");
    readHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. Subclasses that override this must call it, as
   * CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local so the field can be cleared before the fragment's members
    // are touched.
    MeFragment target = this.target;
    // A second call finds this.target already null and throws, so each instance can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from keeping views of a destroyed layout. Code that
    // reads them after unbind sees null.
    target.ivUserLogo = null;
    target.tvUsername = null;
    target.ivPersonal = null;
    target.llCollect = null;
    target.llComment = null;
    target.llSubscribe = null;
    target.rlMyTerms = null;
    target.ivBack = null;
    target.tvUseIntegral = null;
    target.tvNewUseIntegral = null;
    target.tvNewUseBeans = null;
    target.tvUseIntegralLevel = null;
    target.ivIntegralBac = null;
    target.ivHeaderBacFJZX = null;
    target.tvMyStraitCircle = null;
    target.tvMyVerifyState = null;
    target.llScore = null;
    target.rlScore = null;
    target.meRecycleCommon = null;
    target.ivChangeMedia = null;
    target.clHead = null;
    target.tvIntegralPrompt = null;
    target.tvScoreDetail = null;
    target.tvNewScoreDetail = null;
    target.tvNewBeansDetail = null;
    target.tvCoinCount = null;
    target.ivUserLogoWarning = null;
    target.recyclerPush = null;
    target.recyclerOtherFunction = null;
    target.groupCommonFunction = null;
    target.groupMyPush = null;
    target.groupReporterFun = null;
    target.recyclerViewReporterFun = null;
    target.groupReporterEntry = null;
    target.recyclerViewReporterEntry = null;
    target.ivScan = null;

    // Each anonymous listener captures the target fragment. Removing them keeps a view that
    // outlives this call from holding the fragment or calling onViewClicked on it.
    ivUserLogoView.setOnClickListener(null);
    ivUserLogoView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    ivPersonalView.setOnClickListener(null);
    ivPersonalView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llSubscribeView.setOnClickListener(null);
    llSubscribeView = null;
    rlMyTermsView.setOnClickListener(null);
    rlMyTermsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMyStraitCircleView.setOnClickListener(null);
    tvMyStraitCircleView = null;
    ivChangeMediaView.setOnClickListener(null);
    ivChangeMediaView = null;
    tvScoreDetailView.setOnClickListener(null);
    tvScoreDetailView = null;
    tvNewScoreDetailView.setOnClickListener(null);
    tvNewScoreDetailView = null;
    tvNewBeansDetailView.setOnClickListener(null);
    tvNewBeansDetailView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    // readHistoryView is cleared like the others, even though no fragment field ever pointed at
    // that view.
    readHistoryView.setOnClickListener(null);
    readHistoryView = null;
  }
}
