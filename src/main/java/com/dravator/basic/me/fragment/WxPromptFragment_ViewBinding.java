/*
 * Binds WxPromptFragment's four view fields by id and forwards taps on the bind button to
 * onViewClicked. The image and failure views get no listener here; the fragment attaches its own
 * in initView and showQrCode. unbind clears all four fields and the one listener, and throws if
 * called again.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class WxPromptFragment_ViewBinding implements Unbinder {
  private WxPromptFragment target;

  private View viewPayBindTv;

  @UiThread
  public WxPromptFragment_ViewBinding(final WxPromptFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the message names the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
    target.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
    viewPayBindTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast; a missing id or a wrong view type throws
    // with the given field name.
    target.code_img = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'code_img'", ImageView.class);
    target.wx_save_btn = Utils.findRequiredViewAsType(source, R.id.wx_save_btn, "field 'wx_save_btn'", ImageView.class);
    target.er_failure = Utils.findRequiredViewAsType(source, R.id.er_failure, "field 'er_failure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxPromptFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_bind_tv = null;
    target.code_img = null;
    target.wx_save_btn = null;
    target.er_failure = null;

    viewPayBindTv.setOnClickListener(null);
    viewPayBindTv = null;
  }
}
