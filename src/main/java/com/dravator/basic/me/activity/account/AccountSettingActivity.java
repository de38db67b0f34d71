/*
 * Shows the payment-account settings, namely whether a payment password exists and whether the zfb
 * and wx accounts are bound, and opens the matching screen by ARouter path when a row is tapped.
 * Each onResume asks the presenter for the settings of the owner's media id. The reply arrives in
 * handleAccountSetting or handleError, which hide the empty view or switch it to its error state.
 * The last non-null reply is kept in settingResponse, and the click handlers read it to choose
 * between setting or changing the password and between opening the bind screen or the wx popup.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.pay.DesensitizeUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.presenter.user.AccountSettingPresenter;
import com.dravator.basic.dao.wrapper.user.AccountSettingWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.WxBingPop;

@Route(path = "/me/activity/account/AccountSettingActivity")
public class AccountSettingActivity extends BaseActivity<AccountSettingPresenter> implements AccountSettingWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.pay_setting_password_layout)
    FrameLayout pay_setting_password_layout;
    @BindView(R.id.pay_setting_zfb_status)
    TextView pay_setting_zfb_status;
    @BindView(R.id.pay_setting_wx_status)
    TextView pay_setting_wx_status;
    @BindView(R.id.pay_setting_zfb_layout)
    FrameLayout pay_setting_zfb_layout;
    @BindView(R.id.pay_setting_wx_layout)
    FrameLayout pay_setting_wx_layout;
    @BindView(R.id.pay_forget_password_layout)
    FrameLayout pay_forget_password_layout;
    @BindView(R.id.pay_pws_modify)
    TextView pay_pws_modify;
    @BindView(R.id.empty_view)
    EmptyLayout empty_view;

    /**
     * Null until the first non-null reply arrives; each click handler below treats null in its own
     * way.
     */
    private AccountSettingResponse settingResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.my_account_setting);
        right_tv.setVisibility(View.GONE);
        // The loading state covers the screen until a reply or an error replaces it; the request
        // itself goes out in onResume.
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);

    }

    @OnClick({R.id.left_btn, R.id.right_tv, R.id.pay_setting_password_layout, R.id.pay_forget_password_layout, R.id.pay_setting_zfb_layout, R.id.pay_setting_wx_layout})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        } else if (v.getId() == R.id.pay_setting_password_layout) {
            // Ignored until a reply has arrived; hasPwd 0 opens the setup screen with status 0,
            // and any other value opens the change screen.
            if (settingResponse != null) {
                if (settingResponse.getHasPwd() == 0) {
                    ARouter.getInstance().build("/me/activity/account/PaySettingPasswordActivity").withInt("status", 0).navigation();
                } else {
                    ARouter.getInstance().build("/me/activity/account/PayModifyPasswordActivity").navigation();
                }
            }
        } else if (v.getId() == R.id.pay_forget_password_layout) {
            ARouter.getInstance().build("/me/activity/account/PayForgetPasswordActivity").navigation();
        } else if (v.getId() == R.id.pay_setting_zfb_layout) {
            // Counts as bound only when a reply exists and aliStatus is 1; the reply, which may be
            // null, is passed along as a parcelable.
            boolean isBind = settingResponse != null && settingResponse.getAliStatus() == 1;
            ARouter.getInstance().build("/me/activity/account/ZfbSettingActivity").withBoolean("isBind", isBind).withParcelable("response", settingResponse).navigation();
        } else if (v.getId() == R.id.pay_setting_wx_layout) {
            // Any nonzero wechatStatus counts as bound and shows the WxBingPop popup; no reply
            // yet, or status 0, opens WxSettingActivity.
            if (settingResponse != null && settingResponse.getWechatStatus() != 0) {
                WxBingPop wxBingPop = new WxBingPop(this);
                wxBingPop.showPopupWindow();
            } else {
                ARouter.getInstance().build("/me/activity/account/WxSettingActivity").navigation();
            }
        }
    }


    private void fetchAccountSetting() {
        AccountSettingParams accountSettingParams = new AccountSettingParams();
        accountSettingParams.setMediaId(UserInfoManager.getInstance().getOwnerMediaId());
        presenter.requestAccountSetting(accountSettingParams);
    }

    @Override
    public void handleAccountSetting(AccountSettingResponse response) {
        // The loading view is hidden first, then turned into an error view if the reply is null.
        empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (null != response) {
            settingResponse = response;
            // With no password the set row shows and the forget row hides; otherwise the forget
            // row shows and the label reads change password.
            if (response.getHasPwd() == 0) {
                pay_setting_password_layout.setVisibility(View.VISIBLE);
                pay_forget_password_layout.setVisibility(View.GONE);
                pay_pws_modify.setText(getString(R.string.pay_setting_password));
            } else {
                pay_forget_password_layout.setVisibility(View.VISIBLE);
                pay_pws_modify.setText(getString(R.string.pay_change_password));
            }
            if (response.getAliStatus() == 0) {
                pay_setting_zfb_status.setText(getString(R.string.pay_bind));
            } else {
                // A bound account is shown only in the masked form returned by DesensitizeUtils.
                pay_setting_zfb_status.setText(DesensitizeUtils.mask(response.getAliAccount()));
            }
            if (response.getWechatStatus() == 0) {
                pay_setting_wx_status.setText(getString(R.string.pay_bind));
            } else {
                pay_setting_wx_status.setText(response.getWechatName());
            }

        } else {
            empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    }

    @Override
    public void handleError(boolean reLogin, String msg, int errorCode, String tag) {
        // Every error, whatever its arguments, shows the network error state; settingResponse
        // keeps any earlier reply.
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void setPresenter(AccountSettingWrapper.Presenter presenter) {
        // The cast requires the wrapper to hand over an AccountSettingPresenter; any other type
        // throws ClassCastException.
        this.presenter = (AccountSettingPresenter) presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means that coming back from a password or binding screen shows
        // the updated state.
        fetchAccountSetting();
    }
}
