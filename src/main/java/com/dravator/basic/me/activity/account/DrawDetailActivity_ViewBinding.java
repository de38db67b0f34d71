/*
 * Binds the layout's views into DrawDetailActivity's fields and sends clicks on the back button,
 * the draw-all text and the submit card to onViewClicked. The constructor looks up each required
 * view by id and casts it to the field's type. The three clickable views are kept here so unbind
 * can detach their listeners. unbind then clears every field and can run only once.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

/**
 * Holds the activity only between construction and unbind.
 */
public class DrawDetailActivity_ViewBinding implements Unbinder {
  private DrawDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View leftBtnView;

  private View tvDrawAllView;

  private View cardSubmitView;

  @UiThread
  public DrawDetailActivity_ViewBinding(DrawDetailActivity target) {
    // Uses the window's decor view as the root for all lookups, so every id must be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawDetailActivity_ViewBinding(final DrawDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when the id is missing, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener ignores rapid repeat taps before passing the view to onViewClicked,
    // which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvDrawTarget = Utils.findRequiredViewAsType(source, R.id.tv_draw_target, "field 'tvDrawTarget'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_draw_account, "field 'tvDrawAccount'", TextView.class);
    target.tvDrawRadio = Utils.findRequiredViewAsType(source, R.id.tv_draw_radio, "field 'tvDrawRadio'", TextView.class);
    target.tvDrawCount = Utils.findRequiredViewAsType(source, R.id.tv_draw_count, "field 'tvDrawCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_draw_all, "field 'tvDrawAll' and method 'onViewClicked'");
    target.tvDrawAll = Utils.castView(view, R.id.tv_draw_all, "field 'tvDrawAll'", TextView.class);
    tvDrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", ClearableEditText.class);
    // Listeners attached here run even when updateDrawState has greyed the card out; blocking
    // relies on the card's clickable flag.
    view = Utils.findRequiredView(source, R.id.card_submit, "field 'cardSubmit' and method 'onViewClicked'");
    target.cardSubmit = Utils.castView(view, R.id.card_submit, "field 'cardSubmit'", CardView.class);
    cardSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDrawError = Utils.findRequiredViewAsType(source, R.id.tv_draw_error, "field 'tvDrawError'", TextView.class);
    target.tvMoneySample = Utils.findRequiredViewAsType(source, R.id.tv_money_sample, "field 'tvMoneySample'", TextView.class);
    target.tvDrawTx = Utils.findRequiredViewAsType(source, R.id.tv_draw_tx, "field 'tvDrawTx'", TextView.class);
  }

  /**
   * Nulls the target first, so a second call throws IllegalStateException instead of clearing
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrawDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.leftBtn = null;
    target.titleTv = null;
    target.tvDrawTarget = null;
    target.ivIcon = null;
    target.tvDrawAccount = null;
    target.tvDrawRadio = null;
    target.tvDrawCount = null;
    target.tvDrawAll = null;
    target.etCount = null;
    target.cardSubmit = null;
    target.tvDrawError = null;
    target.tvMoneySample = null;
    target.tvDrawTx = null;

    // Detaching the listeners removes their references to target, then the stored views are
    // dropped.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvDrawAllView.setOnClickListener(null);
    tvDrawAllView = null;
    cardSubmitView.setOnClickListener(null);
    cardSubmitView = null;
  }
}
