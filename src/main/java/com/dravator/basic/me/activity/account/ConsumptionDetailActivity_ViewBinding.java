/*
 * Binds each annotated view field of ConsumptionDetailActivity to its view in the layout, wires
 * the back button to onViewClicked, and clears them all again on unbind. The one-argument
 * constructor searches from the window's decor view, and the two-argument form searches a given
 * root. Every lookup is required, so a missing id or a view of the wrong type fails at bind time
 * with a message naming the field. unbind nulls every field and the back button's listener and may
 * run only once, because a second call throws IllegalStateException.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class ConsumptionDetailActivity_ViewBinding implements Unbinder {

  /**
   * The target is held until unbind. Setting it to null then marks the bindings as cleared.
   */
  private ConsumptionDetailActivity target;

  /**
   * This is kept separately so that unbind can detach the click listener after target.leftBtn has
   * been nulled.
   */
  private View leftBtnView;

  @UiThread
  public ConsumptionDetailActivity_ViewBinding(ConsumptionDetailActivity target) {
    // The layout must already be set on the window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionDetailActivity_ViewBinding(final ConsumptionDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both jobs. The view is cast to ImageButton for the field and kept as a
    // plain View for the listener, and the description names both the field and the method.
    target.leftBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'"), R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on back runs
    // onViewClicked, and thus finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.tvTradeTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_create_time, "field 'tvTradeTime'", TextView.class);
    target.tvTradeId = Utils.findRequiredViewAsType(source, R.id.tv_trade_id, "field 'tvTradeId'", TextView.class);
    target.tvTxPayType = Utils.findRequiredViewAsType(source, R.id.tv_tx_pay_type, "field 'tvTxPayType'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvTxStatus = Utils.findRequiredViewAsType(source, R.id.tv_tx_status, "field 'tvTxStatus'", TextView.class);
    target.llStatus1 = Utils.findRequiredViewAsType(source, R.id.ll_status_1, "field 'llStatus1'", LinearLayout.class);
    target.llStatus2 = Utils.findRequiredViewAsType(source, R.id.ll_status_2, "field 'llStatus2'", LinearLayout.class);
    target.llStatus3 = Utils.findRequiredViewAsType(source, R.id.ll_status_3, "field 'llStatus3'", LinearLayout.class);
    target.tvStatusTime1 = Utils.findRequiredViewAsType(source, R.id.tv_status_time_1, "field 'tvStatusTime1'", TextView.class);
    target.tvStatusTime2 = Utils.findRequiredViewAsType(source, R.id.tv_status_time_2, "field 'tvStatusTime2'", TextView.class);
    // The divider lines need no cast, because the activity only sets their background colour.
    target.lineStatus2 = Utils.findRequiredView(source, R.id.line_status_2, "field 'lineStatus2'");
    target.lineStatus3 = Utils.findRequiredView(source, R.id.line_status_3, "field 'lineStatus3'");
    target.ivStatusIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_status_icon_2, "field 'ivStatusIcon2'", ImageView.class);
    target.ivStatusIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_status_icon_3, "field 'ivStatusIcon3'", ImageView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status_3, "field 'tvStatus3'", TextView.class);
    target.cardRefuseDesc = Utils.findRequiredView(source, R.id.card_refuse_desc, "field 'cardRefuseDesc'");
    target.ivTriangle = Utils.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'");
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.tvStatusTime3 = Utils.findRequiredViewAsType(source, R.id.tv_status_time_3, "field 'tvStatusTime3'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // The Group's visibility controls the refund status and time views together, which is how the
    // refund rows are shown as one.
    target.groupRefund = Utils.findRequiredViewAsType(source, R.id.group_refund, "field 'groupRefund'", Group.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvTxPayCash = Utils.findRequiredViewAsType(source, R.id.tv_tx_pay_cash, "field 'tvTxPayCash'", TextView.class);
    target.tvPayCash = Utils.findRequiredViewAsType(source, R.id.tv_pay_cash, "field 'tvPayCash'", TextView.class);
    target.tvTxPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_tx_pay_account, "field 'tvTxPayAccount'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.tvTxDrawCoin = Utils.findRequiredViewAsType(source, R.id.tv_tx_draw_coin, "field 'tvTxDrawCoin'", TextView.class);
    target.tvDrawCoin = Utils.findRequiredViewAsType(source, R.id.tv_draw_coin, "field 'tvDrawCoin'", TextView.class);
    target.tvDrawRadio = Utils.findRequiredViewAsType(source, R.id.tv_draw_radio, "field 'tvDrawRadio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionDetailActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above holds even if a later step throws.
    this.target = null;
    target.leftBtn = null;
    target.titleTv = null;
    target.tvDescription = null;
    target.tvCount = null;
    target.tvTradeType = null;
    target.tvTradeTime = null;
    target.tvTradeId = null;
    target.tvTxPayType = null;
    target.tvPayType = null;
    target.tvTxStatus = null;
    target.llStatus1 = null;
    target.llStatus2 = null;
    target.llStatus3 = null;
    target.tvStatusTime1 = null;
    target.tvStatusTime2 = null;
    target.lineStatus2 = null;
    target.lineStatus3 = null;
    target.ivStatusIcon2 = null;
    target.ivStatusIcon3 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.cardRefuseDesc = null;
    target.ivTriangle = null;
    target.tvRefuseReason = null;
    target.tvStatusTime3 = null;
    target.tvRemarks = null;
    target.groupRefund = null;
    target.tvRefundStatus = null;
    target.tvRefundTime = null;
    target.tvTxPayCash = null;
    target.tvPayCash = null;
    target.tvTxPayAccount = null;
    target.tvPayAccount = null;
    target.tvTxDrawCoin = null;
    target.tvDrawCoin = null;
    target.tvDrawRadio = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

  }
}
