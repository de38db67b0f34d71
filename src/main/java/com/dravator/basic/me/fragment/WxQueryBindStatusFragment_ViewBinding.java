/*
 * Looks up the fragment's views by resource id in the given source view and assigns them to the
 * fragment's fields. The send_code and pay_bind_tv clicks are wired to the fragment's
 * onViewClicked through debouncing listeners. unbind reverses this by clearing every field and
 * both listeners, and a second call throws IllegalStateException.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

public class WxQueryBindStatusFragment_ViewBinding implements Unbinder {
  private WxQueryBindStatusFragment target;

  /**
   * Kept so that unbind can detach the two click listeners.
   */
  private View sendCodeView;
  private View payBindView;

  @UiThread
  public WxQueryBindStatusFragment_ViewBinding(final WxQueryBindStatusFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    fragment.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    fragment.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);

    fragment.wx_nick_name = Utils.findRequiredViewAsType(source, R.id.wx_nick_name, "field 'wx_nick_name'", TextView.class);
    fragment.wx_phone = Utils.findRequiredViewAsType(source, R.id.wx_phone, "field 'wx_phone'", TextView.class);
    fragment.pay_code_et = Utils.findRequiredViewAsType(source, R.id.pay_code_et, "field 'pay_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'onViewClicked'");

    fragment.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before passing the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
    fragment.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
    payBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        fragment.onViewClicked(p0);
      }
    });

    fragment.status_img = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'status_img'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxQueryBindStatusFragment fragment = this.target;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing target before the fields makes a repeated unbind fail on the null check above.
    this.target = null;

    fragment.empty_view = null;
    fragment.content_layout = null;
    fragment.wx_nick_name = null;

    fragment.wx_phone = null;

    fragment.pay_code_et = null;
    fragment.send_code = null;

    fragment.pay_bind_tv = null;

    fragment.status_img = null;

    // The listeners are removed so these views no longer reach the fragment through their
    // callbacks.
    sendCodeView.setOnClickListener(null);

    sendCodeView = null;

    payBindView.setOnClickListener(null);

    payBindView = null;
  }
}
