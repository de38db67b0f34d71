/*
 * Shows the detail screen for one account record, which the router hands over as the Parcelable
 * extra "detailBean". Once the router fills that field, initView checks its runtime type against
 * five record classes (coin, cash, cash reward, withdrawal and present) and fills one shared
 * layout. It reveals the optional rows each type needs and changes the title for income and
 * withdrawal records. Withdrawal records also draw a three-step review and payout timeline and ask
 * the presenter for the account ratio, which arrives later in handleMediaAccount. A refunded cash
 * record lets the user query the refund by order number, and handleRefundByOrderSn opens another
 * instance of this screen for the result.
 */
package com.dravator.basic.me.activity.account;

import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.pay.DesensitizeUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.OrderSnParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.CashRecordBean;
import com.dravator.basic.dao.model.response.user.CashRecordResponse;
import com.dravator.basic.dao.model.response.user.CashRewardBean;
import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.DrawDetailBean;
import com.dravator.basic.dao.model.response.user.PresentBean;
import com.dravator.basic.dao.presenter.user.OrderDetailPresenter;
import com.dravator.basic.dao.wrapper.user.OrderDetailWrapper;
import com.dravator.basic.me.R;

@Route(path = "/me/activity/account/ConsumptionDetailActivity")
public class ConsumptionDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailWrapper.View {
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.tv_trade_create_time)
    TextView tvTradeTime;
    @BindView(R.id.tv_trade_id)
    TextView tvTradeId;
    @BindView(R.id.tv_tx_pay_type)
    TextView tvTxPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_tx_status)
    TextView tvTxStatus;
    @BindView(R.id.ll_status_1)
    LinearLayout llStatus1;
    @BindView(R.id.ll_status_2)
    LinearLayout llStatus2;
    @BindView(R.id.ll_status_3)
    LinearLayout llStatus3;
    @BindView(R.id.tv_status_time_1)
    TextView tvStatusTime1;
    @BindView(R.id.tv_status_time_2)
    TextView tvStatusTime2;
    @BindView(R.id.line_status_2)
    View lineStatus2;
    @BindView(R.id.line_status_3)
    View lineStatus3;
    @BindView(R.id.iv_status_icon_2)
    ImageView ivStatusIcon2;
    @BindView(R.id.iv_status_icon_3)
    ImageView ivStatusIcon3;
    @BindView(R.id.tv_status_2)
    TextView tvStatus2;
    @BindView(R.id.tv_status_3)
    TextView tvStatus3;
    @BindView(R.id.card_refuse_desc)
    View cardRefuseDesc;
    @BindView(R.id.iv_triangle)
    View ivTriangle;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.tv_status_time_3)
    TextView tvStatusTime3;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.group_refund)
    Group groupRefund;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_tx_pay_cash)
    TextView tvTxPayCash;
    @BindView(R.id.tv_pay_cash)
    TextView tvPayCash;
    @BindView(R.id.tv_tx_pay_account)
    TextView tvTxPayAccount;
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;
    @BindView(R.id.tv_tx_draw_coin)
    TextView tvTxDrawCoin;
    @BindView(R.id.tv_draw_coin)
    TextView tvDrawCoin;
    @BindView(R.id.tv_draw_radio)
    TextView tvDrawRadio;

    /**
     * The router's injector fills this from the Intent. It stays null until inject runs, and if it
     * is null or of an unlisted type, initView matches no branch and every row keeps its layout
     * default.
     */
    @Autowired(name = "detailBean")
    Parcelable detailBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumption_detail;
    }

    @Override
    protected void initView2() {
        // This must run before initView. Without it detailBean is still null and no branch of
        // initView matches.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.consumption_detail);
        initView();
    }

    private void initView() {
        // The branches test instanceof in order, so only the first matching class fills the
        // screen.
        if (detailBean instanceof CoinRecordBean) {
            CoinRecordBean coinRecordBean = (CoinRecordBean) detailBean;
            // objValue 1 marks a tip, shown as an expense with a negative coin count. Any other
            // value is labelled a top-up and gets a plus sign.
            tvDescription.setText(coinRecordBean.getObjValue() == 1 ? "打赏" : "虚拟币充值");
            tvRemarks.setText(coinRecordBean.getDes());
            // For example, coinNumber 30 with objValue 1 gives "-30金币", and objValue 2 gives
            // "+30金币". changeTextSize then halves the last two characters, which are the coin
            // unit.
            tvCount.setText(changeTextSize(String.format("%s金币", coinRecordBean.getObjValue() == 1 ? String.valueOf(-coinRecordBean.getCoinNumber()) : String.format("+%d", coinRecordBean.getCoinNumber()))));
            tvTradeType.setText(coinRecordBean.getObjValue() == 1 ? "支出" : "充值");

            tvTradeTime.setText(coinRecordBean.getCreateTime());
            // Only value 2 reveals the paid-cash and payment-method rows. For example, money 6
            // shows as "¥6.00".
            if (coinRecordBean.getObjValue() == 2) {
                tvTxPayCash.setVisibility(View.VISIBLE);
                tvPayCash.setVisibility(View.VISIBLE);
                tvPayCash.setText(String.format("¥%.2f", coinRecordBean.getMoney()));

                tvTxPayType.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.VISIBLE);
                tvPayType.setText(formatPayPlatform(coinRecordBean.getPayPlatform()));
            }

            tvTradeId.setText(coinRecordBean.getOrderSn());

        } else if (detailBean instanceof CashRecordBean) {
            tvTxPayType.setVisibility(View.VISIBLE);
            tvPayType.setVisibility(View.VISIBLE);
            // This local shadows the field with the narrowed type, and the refund lambdas below
            // capture this local.
            CashRecordBean detailBean = (CashRecordBean) this.detailBean;
            // refundStatus 1 shows the refund group with its amount and time. For example, 12.5 is
            // shown as "已退款¥12.50".
            if (detailBean.getRefundStatus() == 1) {
                groupRefund.setVisibility(View.VISIBLE);
                tvRefundStatus.setText(String.format("已退款¥%.2f", detailBean.getRefundMoney()));
                tvRefundTime.setText(detailBean.getRefundTime());


                // Tapping the refund row looks up the refund by this order number. The result
                // opens a new instance of this screen (see handleRefundByOrderSn). The listener
                // goes on the group's views, because a Group itself never receives touches.
                tvRefundStatus.setOnClickListener(view -> requestRefund(detailBean, view));
                tvRefundTime.setOnClickListener(view -> requestRefund(detailBean, view));
            }

            tvDescription.setText(detailBean.getCashTypeStr());
            tvRemarks.setText(detailBean.getDes());
            // Cash records are always shown as an outflow. For example, money 8 becomes "-¥8.00"
            // with the expense label.
            tvCount.setText(String.format("-¥%.2f", detailBean.getMoney()));
            tvTradeType.setText("支出");

            tvPayType.setText(formatPayPlatform(detailBean.getPayPlatform()));

            tvTradeTime.setText(detailBean.getCreateTime());
            tvTradeId.setText(detailBean.getOrderSn());

        } else if (detailBean instanceof CashRewardBean) {
            tvTxPayType.setVisibility(View.VISIBLE);
            tvPayType.setVisibility(View.VISIBLE);
            CashRewardBean cashRewardBean = (CashRewardBean) detailBean;

            // The line reads "received <user>'s <cash type>". The amount below gets a plus sign,
            // and its %n adds a line separator after the number.
            tvDescription.setText(String.format("收到 %s 的 %s", cashRewardBean.getUserName(), cashRewardBean.getCashTypeStr()));
            tvCount.setText(String.format("+¥%.2f %n", cashRewardBean.getMoney()));
            tvTradeType.setText("收入");

            tvPayType.setText(formatPayPlatform(cashRewardBean.getPayPlatform()));

            tvTradeTime.setText(cashRewardBean.getCreateTime());
            tvTradeId.setText(cashRewardBean.getOrderSn());

            tvRemarks.setText(cashRewardBean.getDes());
            // Only the reward, withdrawal and present branches replace the title set in initView2.
            titleTv.setText("收入详情");
        } else if (detailBean instanceof DrawDetailBean) {
            tvTxPayType.setVisibility(View.VISIBLE);
            tvPayType.setVisibility(View.VISIBLE);
            tvTxPayType.setText("提现方式");
            DrawDetailBean detailBean = (DrawDetailBean) this.detailBean;
            // Type 1 is a cash withdrawal. Any other type counts as a virtual-coin withdrawal,
            // which also shows the coin amount and the ratio row.
            tvDescription.setText(detailBean.getType() == 1 ? "现金提现" : "虚拟币提现");

            tvTxDrawCoin.setVisibility(detailBean.getType() == 1 ? View.GONE : View.VISIBLE);
            tvDrawCoin.setVisibility(detailBean.getType() == 1 ? View.GONE : View.VISIBLE);
            tvDrawRadio.setVisibility(detailBean.getType() == 1 ? View.GONE : View.VISIBLE);
            // The query is sent for every withdrawal type, even for cash, where the ratio row is
            // hidden. The ratio text arrives later in handleMediaAccount.
            loadMediaAccount();
            tvDrawCoin.setText(String.valueOf(detailBean.getVirtualCoin()));

            tvCount.setText(String.format("-¥%.2f %n", detailBean.getMoney()));
            tvTradeType.setText("提现");

            tvPayType.setText(formatPayPlatform(detailBean.getPayChannel()));

            tvTradeTime.setText(detailBean.getCreateTime());
            tvTradeId.setText(detailBean.getOrderSn());

            titleTv.setText("提现详情");

            updateDrawStatus(detailBean);

            tvTxPayAccount.setVisibility(View.VISIBLE);
            tvPayAccount.setVisibility(View.VISIBLE);
            // Channel "WX" shows the account holder's name, and every other channel shows the
            // account number passed through DesensitizeUtils.mask. A null channel would already
            // have thrown in formatPayPlatform above.
            tvPayAccount.setText(detailBean.getPayChannel().equals("WX") ? detailBean.getAccountName() : DesensitizeUtils.mask(detailBean.getAccountNo()));
            // Remarks show the same withdrawal label as the description line.
            tvRemarks.setText(detailBean.getType() == 1 ? "现金提现" : "虚拟币提现");

        } else if (detailBean instanceof PresentBean) {
            titleTv.setText("收入详情");
            PresentBean presentBean = (PresentBean) this.detailBean;
            tvDescription.setText(String.format("收到 %s 的打赏", presentBean.getUserName()));
            // The coin total is price times count. For example, price 10 and count 3 give "+30
            // 金币", and changeTextSize halves its last two characters.
            tvCount.setText((changeTextSize(String.format("+%d 金币", presentBean.getPresentPrice() * presentBean.getPresentNum()))));
            tvTradeType.setText("收入");

            tvTradeTime.setText(presentBean.getCreateTime());
            tvTradeId.setText(presentBean.getOrderSn());

            tvRemarks.setText(presentBean.getDes());
        }
    }

    /**
     * Drives the three-step timeline. Step 1 always shows the creation time. examineStatus then
     * sets step 2, and for approved requests, status sets step 3. The color_DEDEDE tint with the
     * grey icon marks steps not yet reached, and color_F54E42 with the red false icon marks a
     * failure. Anything not set here keeps its layout default, and an examineStatus outside 1 to 3
     * leaves only step 1 shown.
     */
    private void updateDrawStatus(DrawDetailBean detailBean) {
        tvTxStatus.setVisibility(View.VISIBLE);
        llStatus1.setVisibility(View.VISIBLE);
        tvStatusTime1.setVisibility(View.VISIBLE);
        tvStatusTime1.setText(detailBean.getCreateTime());
        //审核状态
        if (detailBean.getExamineStatus() == 1) {//待审核
            // While pending, both later steps are shown dimmed and without times.
            llStatus2.setVisibility(View.VISIBLE);
            llStatus3.setVisibility(View.VISIBLE);
            ivStatusIcon3.setImageResource(R.mipmap.icon_right_grey);
            ivStatusIcon2.setImageResource(R.mipmap.icon_right_grey);

            lineStatus2.setBackgroundColor(getResources().getColor(R.color.color_DEDEDE));
            lineStatus3.setBackgroundColor(getResources().getColor(R.color.color_DEDEDE));
            tvStatus2.setTextColor(getResources().getColor(R.color.color_DEDEDE));
            tvStatus3.setTextColor(getResources().getColor(R.color.color_DEDEDE));

        } else if (detailBean.getExamineStatus() == 2) {//已审核
            llStatus2.setVisibility(View.VISIBLE);
            tvStatusTime2.setVisibility(View.VISIBLE);
            llStatus3.setVisibility(View.VISIBLE);
            // The step 2 time is the examine time. Step 3 then depends on the payout status.
            tvStatusTime2.setText(detailBean.getExamineTime());


            //打款状态
            if (detailBean.getStatus() == 0) {//提现中
                lineStatus3.setBackgroundColor(getResources().getColor(R.color.color_DEDEDE));
                ivStatusIcon3.setImageResource(R.mipmap.icon_right_grey);
                tvStatus3.setTextColor(getResources().getColor(R.color.color_DEDEDE));
                tvStatus3.setText("提现中");
            } else if (detailBean.getStatus() == 1) {
                //提现成功
                tvStatusTime3.setVisibility(View.VISIBLE);
                // On success, only the finish time is added. Step 3 keeps its layout text, colour
                // and icon.
                tvStatusTime3.setText(detailBean.getFinishTime());

            } else if (detailBean.getStatus() == 2) {
                //提现失败
                tvStatus3.setText("提现失败");
                tvStatus3.setTextColor(getResources().getColor(R.color.color_F54E42));
                ivStatusIcon3.setImageResource(R.mipmap.icon_false_red);
                lineStatus3.setBackgroundColor(getResources().getColor(R.color.color_F54E42));


                tvStatusTime3.setVisibility(View.VISIBLE);
                tvStatusTime3.setText(detailBean.getFinishTime());
            }
        } else if (detailBean.getExamineStatus() == 3) {//不通过
            // On rejection, step 2 turns to the failure style. Step 3 is not made visible on this
            // path, so the timeline ends at the rejection.
            tvStatus2.setText("不通过");
            llStatus2.setVisibility(View.VISIBLE);
            tvStatusTime2.setVisibility(View.VISIBLE);
            tvStatusTime2.setText(detailBean.getExamineTime());
            tvStatus2.setTextColor(getResources().getColor(R.color.color_F54E42));
            ivStatusIcon2.setImageResource(R.mipmap.icon_false_red);

            lineStatus2.setBackgroundColor(getResources().getColor(R.color.color_F54E42));

            // The reason card appears only for a non-empty reason. A null or "" reason leaves it
            // at its layout default.
            if (!TextUtils.isEmpty(detailBean.getReason())) {
                cardRefuseDesc.setVisibility(View.VISIBLE);
                ivTriangle.setVisibility(View.VISIBLE);
                tvRefuseReason.setText(detailBean.getReason());
            }
        }
    }


    /**
     * Maps a platform code to its display label. Both alipay spellings share one label, and an
     * unknown code is returned as it is. A switch on a null String throws NullPointerException, so
     * callers must pass a non-null code.
     */
    private String formatPayPlatform(String detailBean) {
        switch (detailBean) {
            case "APPLEPAY":
                return "ApplePay";
            case "WX":
                return "微信";
            case "alipay":
            case "ALIPAY":
                return "支付宝";
        }

        return detailBean;
    }


    /**
     * Halves the size of the last two characters, which are the coin unit for both callers.
     * content must hold at least two characters, or start goes negative and setSpan throws. For
     * example, "+30 金币" has length 6, so the span covers indices 4 to 6.
     */
    public SpannableString changeTextSize(String content) {
        SpannableString ss = new SpannableString(content);
        int start = content.toCharArray().length - 2;
        int end = content.toCharArray().length;
        ss.setSpan(new RelativeSizeSpan(0.50f),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @OnClick({R.id.left_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the back button is bound to this handler, and it closes the screen.
        if (id == R.id.left_btn) {
            finish();
        }
    }

    /**
     * 退款-根据订单查询
     *
     * @param detailBean
     * @param groupRefund
     */
    private void requestRefund(CashRecordBean detailBean, View groupRefund) {
        // Sends the record's order number to the presenter. The refund record is then shown when
        // handleRefundByOrderSn is called.
        OrderSnParams orderSnParams = new OrderSnParams();
        orderSnParams.setOrderSn(detailBean.getOrderSn());
        presenter.getRefundByOrderSn(orderSnParams);
    }

    @Override
    public void handleError(boolean showErrorView, String errorDescription, int errorCode, String orderSn) {
        ToastUtils.showToast(orderSn);
    }

    @Override
    public void handleRefundByOrderSn(CashRecordResponse response) {
        // Opens a new instance of this same route with the refund converted to a cash record,
        // which then goes through the CashRecordBean branch. Each reply stacks another screen
        // above this one.
        ARouter.getInstance()
                .build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", response.castToCashBean())
                .navigation(context);
    }

    @Override
    public void setPresenter(OrderDetailWrapper.Presenter presenter) {
        // Any presenter that is not an OrderDetailPresenter throws ClassCastException here.
        this.presenter = (OrderDetailPresenter) presenter;
    }


    /**
     * 查询账户
     */
    private void loadMediaAccount() {
        MyAccountParams requestBean = new MyAccountParams();
        // Queries the current owner's media account. clientType 2 is sent as it is.
        requestBean.setMediaId(UserInfoManager.getInstance().getOwnerMediaId());
        requestBean.setClientType(2);
        presenter.queryMediaAccount(requestBean);
    }

    @Override
    public void handleMediaAccount(AccountDetailResponse bean) {
        // The ratio is shown as "<ratio>:1", so a ratio of 10 gives "提现比率10:1". getRatio must
        // return an integral type, because %d rejects any other type.
        tvDrawRadio.setText(String.format("提现比率%d:1", bean.getRatio()));
    }
}
