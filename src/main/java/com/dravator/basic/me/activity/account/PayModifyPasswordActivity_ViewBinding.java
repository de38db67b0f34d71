/*
 * Connects a PayModifyPasswordActivity to its layout. The constructor finds the back button,
 * title, password field and prompt text by id under the given root and writes them into the
 * activity. Back-button clicks go to onViewClicked through a debouncing listener. unbind clears
 * those fields and detaches the one listener kept in leftBtnView, and a second call throws.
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

public class PayModifyPasswordActivity_ViewBinding implements Unbinder {
  private PayModifyPasswordActivity target;

  private View leftBtnView;

  @UiThread
  public PayModifyPasswordActivity_ViewBinding(PayModifyPasswordActivity target) {
    // The decor view is used as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayModifyPasswordActivity_ViewBinding(final PayModifyPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup throw with the quoted description, so the
    // layout must contain all four views.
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
    target.pay_modify_et = Utils.findRequiredViewAsType(source, R.id.pay_modify_et, "field 'pay_modify_et'", PasswordEditText.class);
    target.pay_modify_prompt_tv = Utils.findRequiredViewAsType(source, R.id.pay_modify_prompt_tv, "field 'pay_modify_prompt_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.pay_modify_et = null;
    target.pay_modify_prompt_tv = null;

    // Only the back button has a listener here, so its view is the only one that must be kept for
    // detaching.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
