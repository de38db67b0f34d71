/*
 * Binds the recharge dialog's views by id into the fragment's fields and wires the recharge button
 * to onViewClicked. The constructor does the binding; unbind undoes both the fields and the click
 * listener and may run only once.
 */
package com.dravator.basic.core.gift.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.core.R;

public class AlLiveRechargeDialogFragment_ViewBinding implements Unbinder {
  private AlLiveRechargeDialogFragment target;

  private View viewBtnRecharge;

  @UiThread
  public AlLiveRechargeDialogFragment_ViewBinding(final AlLiveRechargeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the inflated layout or the view has a
    // different type, so the layout and the fields must match.
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    viewBtnRecharge = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before it
    // forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlGiftBottom = Utils.findRequiredViewAsType(source, R.id.rl_gift_bottom, "field 'rlGiftBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlLiveRechargeDialogFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGift = null;
    target.recyclerView = null;
    target.tvCoinCount = null;
    target.btnRecharge = null;
    target.rlGiftBottom = null;

    // Detaching the listener stops the button from holding a reference to the fragment.
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
  }
}
