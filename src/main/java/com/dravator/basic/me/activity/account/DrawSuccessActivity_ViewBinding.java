/*
 * Binds the views of DrawSuccessActivity's layout into its fields and wires the right_tv click to
 * onViewClicked. The constructor looks up each required view under a root view. unbind clears
 * those fields and the listener again and can run only once per binding.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class DrawSuccessActivity_ViewBinding implements Unbinder {
  private DrawSuccessActivity target;

  private View rightButtonView;

  @UiThread
  public DrawSuccessActivity_ViewBinding(DrawSuccessActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawSuccessActivity_ViewBinding(final DrawSuccessActivity target, View source) {
    this.target = target;

    View view;
    // right_tv serves as both a field and a click target, so it is fetched untyped first. The view
    // is kept in rightButtonView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.right_tv, "field 'rightButton'", TextView.class);
    rightButtonView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so
    // layout and field types must stay in step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.tvTxCount = Utils.findRequiredViewAsType(source, R.id.tv_tx_count, "field 'tvTxCount'", TextView.class);
    target.tvPayCash = Utils.findRequiredViewAsType(source, R.id.tv_pay_cash, "field 'tvPayCash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawSuccessActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightButton = null;
    target.titleTv = null;
    target.tvPayType = null;
    target.tvPayAccount = null;
    target.tvPayCount = null;
    target.tvTxCount = null;
    target.tvPayCash = null;

    // Detaches the listener so the view no longer points back to the activity.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
