/*
 * Shows the receipt screen after a withdrawal. When the view is built, ARouter fills the pay
 * config, target, amount, type and ratio from the Intent. initView2 then writes the title, the
 * account kind, the masked account and the amount into views that ButterKnife has bound. For
 * drawType 0 the amount is treated as coins and a cash equivalent is also shown. Both the
 * right-hand title button and the back key route to MyAccountActivity instead of returning to the
 * previous screen.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.pay.DesensitizeUtils;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.me.R;

@Route(path = "/me/activity/account/DrawSuccessActivity")
public class DrawSuccessActivity extends BaseActivity {


    @Autowired(name = "payConfig")
    PaySetResponse payConfig;
    @Autowired(name = "drawTarget")
    int drawTarget;
    @Autowired(name = "drawCount")
    double drawCount;
    @Autowired(name = "drawType")
    int drawType;
    @Autowired(name = "drawRadio")
    int drawRadio;

    @BindView(R.id.right_tv)
    TextView rightButton;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;
    @BindView(R.id.tv_pay_count)
    TextView tvPayCount;
    @BindView(R.id.tv_tx_count)
    TextView tvTxCount;
    @BindView(R.id.tv_pay_cash)
    TextView tvPayCash;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_success;
    }

    @Override
    protected void initView2() {
        // This must run before any @Autowired field is read below, or those fields still hold
        // their Java defaults.
        ARouter.getInstance().inject(this);

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("完成");

        titleTv.setText("提现详情");
        // drawTarget 1 selects WeChat; every other value, including 0, selects Alipay.
        tvPayType.setText(drawTarget == 1 ? "微信账户" : "支付宝账户");
        // Throws if payConfig was not passed, because the getter is called on it directly.
        tvPayAccount.setText(DesensitizeUtils.mask(drawTarget == 1 ? payConfig.getWechatName() : payConfig.getAliAccount()));
        // drawType 1 prints the amount with two decimals, e.g. 12.5 gives "12.50元". Any other type
        // prints a truncated integer, e.g. 1200.9 gives "1200".
        tvPayCount.setText(String.format(drawType == 1 ? "%.2f元" : "%d", drawType == 1 ? (Object) drawCount : (Object) (int) drawCount));
        if (drawType == 0) {
            // Cash equals drawCount divided by drawRadio in double arithmetic, e.g. 1000 coins at
            // a ratio of 100 shows "(10.00元)".
            tvPayCash.setText(String.format("(%.2f元)", (drawCount / drawRadio)));
            tvPayCash.setVisibility(View.VISIBLE);
            tvTxCount.setText("提现金币");
        }
    }

    @OnClick({R.id.right_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.right_tv) {
            // Routes to the account screen instead of calling finish.
            ARouter.getInstance().build("/me/activity/account/MyAccountActivity").navigation();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key opens the account screen and does not
        // just pop this one.
        ARouter.getInstance().build("/me/activity/account/MyAccountActivity").navigation();
    }
}
