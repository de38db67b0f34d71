/*
 * Binds RegisterByPhoneActivity's annotated fields to views under a root view with ButterKnife and
 * wires their clicks. The constructor finds each view by id, casts it to the field's type and
 * stores it on the target. Six clickable views also get a DebouncingOnClickListener that forwards
 * to target.onViewClicked, and are kept here. unbind undoes this once: it clears every target
 * field, detaches the six listeners and drops its own references, and a second call throws.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

public class RegisterByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private RegisterByPhoneActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener after the target's fields
   * are already cleared.
   */
  private View rightBtnView;

  private View tvSendCodeView;

  private View btnRegisterView;

  private View tvTermView;

  private View tvPrivacyView;

  private View tvSelectedView;

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(RegisterByPhoneActivity target) {
    // Searches from the window's decor view, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(final RegisterByPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    View view;
    // For clickable views, lookup and cast are split so one View is both stored in the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely and then calls
    // doClick, which routes every bound view to the single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", ClearableEditText.class);
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_regist, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_terms, "field 'mTvTerm' and method 'onViewClicked'");
    target.mTvTerm = Utils.castView(view, R.id.tv_user_terms, "field 'mTvTerm'", TextView.class);
    tvTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'mTvPrivacy' and method 'onViewClicked'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy_agreement, "field 'mTvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected' and method 'onViewClicked'");
    target.mTvSelected = Utils.castView(view, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
    tvSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRegisterAgree = Utils.findRequiredViewAsType(source, R.id.tv_register_agree, "field 'mTvRegisterAgree'", TextView.class);
    target.mTvAnd = Utils.findRequiredViewAsType(source, R.id.tv_and, "field 'mTvAnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterByPhoneActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared first, so the binding releases the target even though the local copy is
    // still used below.
    this.target = null;

    target.leftTv = null;
    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rightBtn = null;
    target.tvTitle = null;
    target.etUserPhone = null;
    target.tvSendCode = null;
    target.etUserCode = null;
    target.etUserPwd = null;
    target.btnRegister = null;
    target.mTvTerm = null;
    target.mTvPrivacy = null;
    target.mTvSelected = null;
    target.mTvRegisterAgree = null;
    target.mTvAnd = null;

    // Removing the listeners drops the anonymous listeners that capture the activity.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvTermView.setOnClickListener(null);
    tvTermView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvSelectedView.setOnClickListener(null);
    tvSelectedView = null;
  }
}
