/*
 * ButterKnife view binding for SetPassActivity: it finds each required view in the given root and
 * assigns it to the activity's field. The five clickable controls also get a debouncing listener
 * that forwards to the activity's click(View). Those five views are kept in their own fields so
 * unbind() can remove the listeners after it nulls the activity's fields.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

public class SetPassActivity_ViewBinding implements Unbinder {
  private SetPassActivity target;

  /**
   * This and the next four fields keep the clickable views so unbind() can detach their listeners
   * even after the activity's fields are cleared.
   */
  private View viewSendCode;

  private View viewPassControl;

  private View viewPassControlAgain;

  private View viewRegist;

  private View viewRightBtn;

  @UiThread
  public SetPassActivity_ViewBinding(SetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassActivity_ViewBinding(final SetPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'click'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    viewSendCode = view;
    // DebouncingOnClickListener passes only the first click of a quick burst to doClick, which
    // stops a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'etUserPwd'", ClearableEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_control, "field 'iv_pass_control' and method 'click'");
    target.iv_pass_control = Utils.castView(view, R.id.iv_pass_control, "field 'iv_pass_control'", ImageView.class);
    viewPassControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etUserPwdAgain = Utils.findRequiredViewAsType(source, R.id.confirm_new_pwd, "field 'etUserPwdAgain'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_control_again, "field 'iv_pass_control_again' and method 'click'");
    target.iv_pass_control_again = Utils.castView(view, R.id.iv_pass_control_again, "field 'iv_pass_control_again'", ImageView.class);
    viewPassControlAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'click'");
    target.btn_regist = Utils.castView(view, R.id.btn_regist, "field 'btn_regist'", Button.class);
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_old_pass_control = Utils.findRequiredViewAsType(source, R.id.iv_old_pass_control, "field 'iv_old_pass_control'", ImageView.class);
    // v_divider is bound as a plain View, so no cast is needed.
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassActivity target = this.target;
    // A second unbind() throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_send_code = null;
    target.etUserPwd = null;
    target.etCode = null;
    target.iv_pass_control = null;
    target.etUserPwdAgain = null;
    target.iv_pass_control_again = null;
    target.btn_regist = null;
    target.iv_old_pass_control = null;
    target.v_divider = null;
    target.rightBtn = null;

    // Listeners are removed after the fields are nulled. This stops a late click from calling
    // click(View) on an activity whose views are already null.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewPassControl.setOnClickListener(null);
    viewPassControl = null;
    viewPassControlAgain.setOnClickListener(null);
    viewPassControlAgain = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
  }
}
