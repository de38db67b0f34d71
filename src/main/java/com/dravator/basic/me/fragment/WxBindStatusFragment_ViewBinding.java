/*
 * Connects WxBindStatusFragment's two TextView fields to views found by id in the inflated layout
 * and forwards clicks on both to onViewClicked. The constructor binds everything at once; unbind
 * reverses it by clearing the fields and listeners, and it may be called only once.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class WxBindStatusFragment_ViewBinding implements Unbinder {
  private WxBindStatusFragment target;

  private View viewPayWxFromStatus;

  private View viewPayBindTv;

  @UiThread
  public WxBindStatusFragment_ViewBinding(final WxBindStatusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.pay_wx_from_status, "field 'pay_wx_from_status' and method 'onViewClicked'");
    target.pay_wx_from_status = Utils.castView(view, R.id.pay_wx_from_status, "field 'pay_wx_from_status'", TextView.class);
    viewPayWxFromStatus = view;
    // DebouncingOnClickListener suppresses taps that arrive in quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
    target.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
    viewPayBindTv = view;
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
    WxBindStatusFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_wx_from_status = null;
    target.pay_bind_tv = null;

    // Removing the listeners stops the views from keeping this binding, and through it the
    // fragment, reachable.
    viewPayWxFromStatus.setOnClickListener(null);
    viewPayWxFromStatus = null;
    viewPayBindTv.setOnClickListener(null);
    viewPayBindTv = null;
  }
}
