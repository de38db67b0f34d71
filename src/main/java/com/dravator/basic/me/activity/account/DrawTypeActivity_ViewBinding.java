/*
 * Binds DrawTypeActivity's back button, title and two account-count views, and sends clicks on the
 * back button and both account rows to onViewClicked. It keeps each clickable view so unbind can
 * detach its listener and drop the references.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class DrawTypeActivity_ViewBinding implements Unbinder {
  private DrawTypeActivity target;

  private View leftBtnView;

  private View alipayView;

  private View wechatView;

  @UiThread
  public DrawTypeActivity_ViewBinding(DrawTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawTypeActivity_ViewBinding(final DrawTypeActivity target, View source) {
    this.target = target;

    View view;
    // left_btn is both a field and a click target, so it is fetched untyped first and then cast to
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvCountAlipay = Utils.findRequiredViewAsType(source, R.id.tv_count_alipay, "field 'tvCountAlipay'", TextView.class);
    target.tvCountWechat = Utils.findRequiredViewAsType(source, R.id.tv_count_wechat, "field 'tvCountWechat'", TextView.class);
    // The Alipay and WeChat rows have no fields. They are looked up only so that clicks reach
    // onViewClicked, where the id picks the branch.
    view = Utils.findRequiredView(source, R.id.ll_draw_alipay, "method 'onViewClicked'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_draw_wechat, "method 'onViewClicked'");
    wechatView = view;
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
    DrawTypeActivity target = this.target;
    // Fails if unbind has already run, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.tvCountAlipay = null;
    target.tvCountWechat = null;

    // All three listeners are removed, so no click can reach the activity after unbinding.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
