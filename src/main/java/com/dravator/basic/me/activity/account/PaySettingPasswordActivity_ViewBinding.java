/*
 * Connects a PaySettingPasswordActivity to its layout. The constructor finds six views by id under
 * the given root and stores them in the activity's fields. The back button and the complete text
 * both forward clicks to onViewClicked through debouncing listeners. These two clickable views are
 * kept in leftBtnView and completeView so unbind can remove their listeners after clearing the
 * activity's fields.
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

public class PaySettingPasswordActivity_ViewBinding implements Unbinder {
  private PaySettingPasswordActivity target;

  private View leftBtnView;

  private View completeView;

  @UiThread
  public PaySettingPasswordActivity_ViewBinding(PaySettingPasswordActivity target) {
    // The decor view is used as the search root, so this only works after the activity's content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySettingPasswordActivity_ViewBinding(final PaySettingPasswordActivity target,
      View source) {
    this.target = target;

    View view;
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
    // Attaching a click listener also makes the complete text clickable. The activity's
    // setClickable(false) calls therefore only take effect if they run after this binding.
    view = Utils.findRequiredView(source, R.id.pay_setting_psw_complete_tv, "field 'pay_setting_psw_complete_tv' and method 'onViewClicked'");
    target.pay_setting_psw_complete_tv = Utils.castView(view, R.id.pay_setting_psw_complete_tv, "field 'pay_setting_psw_complete_tv'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views have no listeners, so only the typed lookup is needed and no view
    // reference is kept for them.
    target.pay_password_et = Utils.findRequiredViewAsType(source, R.id.pay_password_et, "field 'pay_password_et'", PasswordEditText.class);
    target.pay_password_status = Utils.findRequiredViewAsType(source, R.id.pay_password_status, "field 'pay_password_status'", TextView.class);
    target.psw_status_tv = Utils.findRequiredViewAsType(source, R.id.psw_status_tv, "field 'psw_status_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySettingPasswordActivity target = this.target;
    // Reading target and nulling it first makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.pay_setting_psw_complete_tv = null;
    target.pay_password_et = null;
    target.pay_password_status = null;
    target.psw_status_tv = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity they forward to.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
