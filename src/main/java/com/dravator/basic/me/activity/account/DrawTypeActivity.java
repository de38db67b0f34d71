/*
 * Lets the user choose Alipay or WeChat as the account to withdraw to. The injected pay config
 * decides what each row shows and where a tap goes. A bound account forwards the config, drawType
 * and a target code to DrawDetailActivity. An unbound one opens a confirmation popup that leads to
 * the account settings screen after auth. The popup is held in a field so the navigation helpers
 * can dismiss it.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.pay.DesensitizeUtils;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.ConfirmPopView;

@Route(path = "/me/activity/account/DrawTypeActivity")
public class DrawTypeActivity extends BaseActivity {


    @Autowired(name = "payConfig")
    PaySetResponse payConfig;
    @Autowired(name = "drawType")
    int drawType;

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_count_alipay)
    TextView tvCountAlipay;
    @BindView(R.id.tv_count_wechat)
    TextView tvCountWechat;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_type;
    }

    @Override
    protected void initView2() {
        // Injection must come first, since every later line reads payConfig.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);

        titleTv.setText(R.string.draw_type);
        // A status of 0 means the account is not bound, and the row then keeps its text from the
        // layout. The Alipay account is masked before display.
        if (payConfig.getAliStatus() != 0) {
            tvCountAlipay.setText(DesensitizeUtils.mask(payConfig.getAliAccount()));
        }
        if (payConfig.getWechatStatus() != 0) {
            // The WeChat name is shown as is, unlike the masked Alipay account.
            tvCountWechat.setText(payConfig.getWechatName());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.ll_draw_alipay, R.id.ll_draw_wechat, R.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_draw_alipay) {
            // An unbound Alipay account gets a prompt instead of navigation. The message is built
            // by inserting the Alipay label into the shared not-bound template.
            if (payConfig.getAliStatus() == 0) {
                confirmPopView = new ConfirmPopView(DrawTypeActivity.this, String.format(getString(R.string.draw_description_not_bind), getString(R.string.tx_alipay)), getString(R.string.to_setting), () -> {
                    navigateToAlipaySetting();
                });
                confirmPopView.showPopupWindow();
            } else {
                // drawTarget 0 marks Alipay, which matches DrawSuccessActivity, where only 1 means
                // WeChat.
                ARouter.getInstance().build("/me/activity/account/DrawDetailActivity")
                        .withParcelable("payConfig", payConfig).withInt("drawType", drawType).withInt("drawTarget", 0).navigation(context);
            }
        } else if (view.getId() == R.id.ll_draw_wechat) {
            if (payConfig.getWechatStatus() == 0) {
                confirmPopView = new ConfirmPopView(DrawTypeActivity.this, String.format(getString(R.string.draw_description_not_bind), getString(R.string.tx_wechat)), getString(R.string.to_setting), () -> {
                    navigateToWechatSetting();
                });
                confirmPopView.showPopupWindow();
            } else {
                // drawTarget 1 marks WeChat for the detail screen.
                ARouter.getInstance().build("/me/activity/account/DrawDetailActivity")
                        .withParcelable("payConfig", payConfig).withInt("drawType", drawType).withInt("drawTarget", 1).navigation(context);
            }
        } else if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    /**
     * Holds the most recent popup, which the helpers below dismiss. It is set only in the unbound
     * branches, before the popup can call back.
     */
    private ConfirmPopView confirmPopView;

    /**
     * Dismisses the popup before leaving and routes through NewsRouter.routeAfterAuth. The WeChat
     * helper below goes to the same settings screen.
     */
    private void navigateToAlipaySetting() {
        confirmPopView.dismiss();
        NewsRouter.routeAfterAuth("/me/activity/account/AccountSettingActivity");
    }

    private void navigateToWechatSetting() {
        confirmPopView.dismiss();
        NewsRouter.routeAfterAuth("/me/activity/account/AccountSettingActivity");
    }
}
