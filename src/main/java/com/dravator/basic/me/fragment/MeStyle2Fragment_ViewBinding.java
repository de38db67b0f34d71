/*
 * Binds MeStyle2Fragment's fields to views under its layout root and routes taps on ten of those
 * views to the fragment's onViewClicked method. The constructor checks that each id exists and has
 * the expected type, and throws at the first mismatch. For every view that received a listener it
 * also keeps a reference, so that unbind can detach the listener after clearing the fragment's
 * fields. unbind may run once; a second call throws.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

/**
 * Each instance belongs to one fragment and one layout root, and is meant to be unbound at most
 * once.
 */
public class MeStyle2Fragment_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as already cleared, and unbind checks it before doing
   * anything else.
   */
  private MeStyle2Fragment target;

  private View ivUserLogoView;

  private View tvUsernameView;

  private View ivPersonalView;

  private View llCollectView;

  private View llCommentView;

  private View llSubscribeView;

  private View ivBackView;

  private View ivChangeMediaView;

  private View tvScoreDetailView;

  /**
   * This is the only reference to rl_read_history, since the fragment receives its clicks but
   * stores no field for it.
   */
  private View readHistoryView;

  /**
   * Must run on the main thread with the fragment's inflated root as source. Ids absent from that
   * root make the constructor throw, leaving any fields assigned before the failure set.
   */
  @UiThread
  public MeStyle2Fragment_ViewBinding(final MeStyle2Fragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message, so a missing iv_user_logo names
    // both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
    target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    ivUserLogoView = view;
    // Repeated taps arriving before the main thread re-enables the debouncer are dropped, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // iv_desc is checked against TextView even though it has an iv prefix, so the layout must
    // place a TextView, or a subclass of it, at that id.
    target.iv_desc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'iv_desc'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tvUseIntegral'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.barrier_ll_score, "field 'llScore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_change_media_id, "field 'ivChangeMedia' and method 'onViewClicked'");
    target.ivChangeMedia = Utils.castView(view, R.id.iv_change_media_id, "field 'ivChangeMedia'", ImageView.class);
    ivChangeMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast, so the view at v_head_bg may be of any View type.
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
    // tv_score has no click handler, so it is only looked up and type-checked, and no View field
    // is kept for it.
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.ivUserLogoWarning = Utils.findRequiredViewAsType(source, R.id.iv_user_logo_warning, "field 'ivUserLogoWarning'", ImageView.class);
    target.recyclerOtherFunction = Utils.findRequiredViewAsType(source, R.id.me_recycle_other_function, "field 'recyclerOtherFunction'", RecyclerView.class);
    // Bound for its click only, so nothing is assigned on the fragment and unbind has no field to
    // null for it.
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
   * Clears the fragment's view fields, then removes each listener set in the constructor.
   * Overrides must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeStyle2Fragment target = this.target;
    // The check that rejects a repeated call relies on the line below clearing this.target right
    // after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments reset exactly the fragment fields the constructor set, so later reads of
    // them return null.
    target.ivUserLogo = null;
    target.tvUsername = null;
    target.iv_desc = null;
    target.ivPersonal = null;
    target.llCollect = null;
    target.llComment = null;
    target.llSubscribe = null;
    target.ivBack = null;
    target.tvUseIntegral = null;
    target.llScore = null;
    target.ivChangeMedia = null;
    target.clHead = null;
    target.tvIntegralPrompt = null;
    target.tvScoreDetail = null;
    target.tv_score = null;
    target.ivUserLogoWarning = null;
    target.recyclerOtherFunction = null;

    // Removing the listeners frees the captured fragment, so clicks on a surviving view no longer
    // reach onViewClicked.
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
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivChangeMediaView.setOnClickListener(null);
    ivChangeMediaView = null;
    tvScoreDetailView.setOnClickListener(null);
    tvScoreDetailView = null;
    readHistoryView.setOnClickListener(null);
    readHistoryView = null;
  }
}
