/*
 * Connects a PayForgetPasswordActivity to its layout. The constructor looks up each required view
 * by id under the given root and stores it in the activity's fields. It also hooks the back button
 * and the send-code text to the activity's onViewClicked. The two clickable views are kept here so
 * that unbind can detach their listeners after it clears the activity's fields. unbind can succeed
 * only once per binding.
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
import com.dravator.basic.me.widget.PasswordEditText;

public class PayForgetPasswordActivity_ViewBinding implements Unbinder {
  private PayForgetPasswordActivity target;

  private View leftBtnView;

  private View paySendCodeView;

  @UiThread
  public PayForgetPasswordActivity_ViewBinding(PayForgetPasswordActivity target) {
    // The one-argument form searches from the window's decor view, so it only finds the views
    // after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForgetPasswordActivity_ViewBinding(final PayForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout, or the view has another type, the lookup throws an
    // error that carries the quoted field description.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener drops rapid repeat taps, then forwards the tapped view to
    // onViewClicked, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.psw_status_tv = Utils.findRequiredViewAsType(source, R.id.psw_status_tv, "field 'psw_status_tv'", TextView.class);
    target.pay_code_et = Utils.findRequiredViewAsType(source, R.id.pay_code_et, "field 'pay_code_et'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.pay_send_code, "field 'pay_send_code' and method 'onViewClicked'");
    target.pay_send_code = Utils.castView(view, R.id.pay_send_code, "field 'pay_send_code'", TextView.class);
    paySendCodeView = view;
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
    PayForgetPasswordActivity target = this.target;
    // Reading target and nulling it up front makes a second unbind throw here instead of running
    // the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.psw_status_tv = null;
    target.pay_code_et = null;
    target.pay_send_code = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    paySendCodeView.setOnClickListener(null);
    paySendCodeView = null;
  }
}
