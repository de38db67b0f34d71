/*
 * Binds the account settings screen's views to fields on the activity and sends clicks from six of
 * them to the activity's single onViewClicked handler. The one-argument constructor uses the
 * window's decor view as the lookup root. The two-argument constructor looks up each id, casts it
 * to the expected widget type and stores it on the target. For each clickable view it also keeps a
 * private reference, so unbind can detach the listener later. Call unbind at most once: it clears
 * the target's fields first, then removes the listeners and drops the private references.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared, so a second unbind throws.
   */
  private AccountSettingActivity target;

  /**
   * Views held here and in the five fields below exist only so unbind can remove their click
   * listeners after the target's own fields are cleared.
   */
  private View leftBtnView;

  private View rightTvView;

  private View paySettingPasswordLayoutView;

  private View payForgetPasswordLayoutView;

  private View paySettingZfbLayoutView;

  private View paySettingWxLayoutView;

  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // Starting at the decor view lets any id in the window's hierarchy resolve, so the activity's
    // content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // The view is first fetched untyped so the same instance can be cast into the field and also
    // receive the listener; the description string is used in the exception message thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // Every clickable view gets a debouncing listener that forwards to the same target method,
    // which must tell the source apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched and cast in one step, with no listener and no private
    // reference to clean up.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClicked'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_setting_password_layout, "field 'pay_setting_password_layout' and method 'onViewClicked'");
    target.pay_setting_password_layout = Utils.castView(view, R.id.pay_setting_password_layout, "field 'pay_setting_password_layout'", FrameLayout.class);
    paySettingPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_forget_password_layout, "field 'pay_forget_password_layout' and method 'onViewClicked'");
    target.pay_forget_password_layout = Utils.castView(view, R.id.pay_forget_password_layout, "field 'pay_forget_password_layout'", FrameLayout.class);
    payForgetPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_setting_zfb_layout, "field 'pay_setting_zfb_layout' and method 'onViewClicked'");
    target.pay_setting_zfb_layout = Utils.castView(view, R.id.pay_setting_zfb_layout, "field 'pay_setting_zfb_layout'", FrameLayout.class);
    paySettingZfbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two status text views below only show state; clicks on the surrounding layouts are what
    // reach onViewClicked.
    target.pay_setting_zfb_status = Utils.findRequiredViewAsType(source, R.id.pay_setting_zfb_status, "field 'pay_setting_zfb_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_setting_wx_layout, "field 'pay_setting_wx_layout' and method 'onViewClicked'");
    target.pay_setting_wx_layout = Utils.castView(view, R.id.pay_setting_wx_layout, "field 'pay_setting_wx_layout'", FrameLayout.class);
    paySettingWxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pay_setting_wx_status = Utils.findRequiredViewAsType(source, R.id.pay_setting_wx_status, "field 'pay_setting_wx_status'", TextView.class);
    target.pay_pws_modify = Utils.findRequiredViewAsType(source, R.id.pay_pws_modify, "field 'pay_pws_modify'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields that may already belong to
    // a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.right_tv = null;
    target.pay_setting_password_layout = null;
    target.pay_forget_password_layout = null;
    target.pay_setting_zfb_layout = null;
    target.pay_setting_zfb_status = null;
    target.pay_setting_wx_layout = null;
    target.pay_setting_wx_status = null;
    target.pay_pws_modify = null;
    target.empty_view = null;

    // Clearing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    paySettingPasswordLayoutView.setOnClickListener(null);
    paySettingPasswordLayoutView = null;
    payForgetPasswordLayoutView.setOnClickListener(null);
    payForgetPasswordLayoutView = null;
    paySettingZfbLayoutView.setOnClickListener(null);
    paySettingZfbLayoutView = null;
    paySettingWxLayoutView.setOnClickListener(null);
    paySettingWxLayoutView = null;
  }
}
