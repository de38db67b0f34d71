/*
 * Binds the views of a FindPwdActivity's layout to its fields, sends clicks on three of them to
 * the activity's onViewClicked, and undoes all of this in unbind. The constructor looks up each
 * view by id under a root view and casts it to the field's type. Because every lookup is required,
 * a missing id throws instead of leaving a field null. unbind clears the fields and listeners once
 * and throws if it is called again. The clickable views are also stored in this object's own
 * fields, so unbind can still detach their listeners after the activity's fields are nulled.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  /**
   * Kept separately from target.rightBtn so that unbind can still remove its listener; the other
   * two view fields below serve the same purpose.
   */
  private View rightBtnView;

  private View tvSendCodeView;

  private View btnRegistView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Found first as a plain View so that one lookup serves both the field cast and the click
    // listener; the description string is the text used in the error if the id is missing.
    rightBtnView = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(rightBtnView, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so rapid
    // taps lead to a single onViewClicked call.
    rightBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearableEditText.class);
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", ClearableEditText.class);
    tvSendCodeView = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(tvSendCodeView, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    // All three listeners call the same onViewClicked, which has to tell them apart by v's id.
    tvSendCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearableEditText.class);
    btnRegistView = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(btnRegistView, R.id.btn_regist, "field 'btnRegist'", Button.class);
    btnRegistView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind fails here, before anything else is touched, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTv = null;
    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rightBtn = null;
    target.toolbar = null;
    target.appbarLayout = null;
    target.tvTitle = null;
    target.etUserPhone = null;
    target.etUserCode = null;
    target.tvSendCode = null;
    target.llPhone = null;
    target.etUserPwd = null;
    target.btnRegist = null;

    // Listeners are removed through the saved views, not the activity's fields, because those
    // fields are already null at this point.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
  }
}
