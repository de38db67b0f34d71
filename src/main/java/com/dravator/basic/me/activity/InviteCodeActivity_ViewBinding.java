/*
 * Binds InviteCodeActivity's views and sends clicks on three of them to the activity's onClick.
 * For each clickable view the constructor looks the view up once, casts it for the activity field,
 * keeps it in a holder field, and sets a debouncing listener that forwards the click. The other
 * views are only looked up and assigned. unbind nulls every activity field, then removes the three
 * listeners through the holder fields and clears those too. Like the other bindings, it may be
 * unbound only once.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View leftBtnListenerView;
  private View commitBtnListenerView;
  private View inviteRegisterBtnListenerView;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same instance serves both the field and the
    // listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnListenerView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // processed, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_inviteCode, "field 'etInvitationCode'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvCompleteTips = Utils.findRequiredViewAsType(source, R.id.tv_complete_tips, "field 'tvCompleteTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    commitBtnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_to_register, "field 'btnInviteRegister' and method 'onClick'");
    target.btnInviteRegister = Utils.castView(view, R.id.btn_invite_to_register, "field 'btnInviteRegister'", TextView.class);
    inviteRegisterBtnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tvInviteCode'", TextView.class);
    // line is bound as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.etInvitationCode = null;
    target.tvTips = null;
    target.tvCompleteTips = null;
    target.btnCommit = null;
    target.btnInviteRegister = null;
    target.tvInviteCode = null;
    target.line = null;

    // Listeners are removed through the held views, because the activity's fields were already
    // nulled above.
    leftBtnListenerView.setOnClickListener(null);
    leftBtnListenerView = null;
    commitBtnListenerView.setOnClickListener(null);
    commitBtnListenerView = null;
    inviteRegisterBtnListenerView.setOnClickListener(null);
    inviteRegisterBtnListenerView = null;
  }
}
