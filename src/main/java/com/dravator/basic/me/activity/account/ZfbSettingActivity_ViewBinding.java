/*
 * Connects ZfbSettingActivity to its layout. The constructor looks up each annotated view under a
 * root view, checks its type, stores it in the activity's field, and wires the three clickable
 * views to onViewClicked. unbind undoes this by nulling the fields and detaching the listeners,
 * which is why the activity null-checks send_code in late callbacks.
 */
package com.dravator.basic.me.activity.account;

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

public class ZfbSettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this; a null value marks the binding as already released.
   */
  private ZfbSettingActivity target;

  /**
   * Click-wired views are kept here so unbind can still detach their listeners after the activity
   * fields are nulled.
   */
  private View leftBtnView;

  private View sendCodeView;

  private View payBindView;

  @UiThread
  public ZfbSettingActivity_ViewBinding(ZfbSettingActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfbSettingActivity_ViewBinding(final ZfbSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView fails with a message if the found view is not an ImageButton.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'onViewClicked'");
    target.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pay_collection_et = Utils.findRequiredViewAsType(source, R.id.pay_collection_et, "field 'pay_collection_et'", EditText.class);
    target.pay_account_et = Utils.findRequiredViewAsType(source, R.id.pay_account_et, "field 'pay_account_et'", EditText.class);
    target.pay_code_et = Utils.findRequiredViewAsType(source, R.id.pay_code_et, "field 'pay_code_et'", EditText.class);
    target.pay_phone_tv = Utils.findRequiredViewAsType(source, R.id.pay_phone_tv, "field 'pay_phone_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
    target.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
    payBindView = view;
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
    ZfbSettingActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.right_tv = null;
    target.send_code = null;
    target.pay_collection_et = null;
    target.pay_account_et = null;
    target.pay_code_et = null;
    target.pay_phone_tv = null;
    target.pay_bind_tv = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    payBindView.setOnClickListener(null);
    payBindView = null;
  }
}
