/*
 * Lets the user bind or change a payout account by entering a payee name, an account and an SMS
 * code sent to their stored phone. initView2 fills the screen from the launching intent and the
 * stored user. Three identical text watchers then keep the bind button disabled until all three
 * fields hold non-blank text. Clicks route through onViewClicked to the presenter, whose results
 * come back through handleSendAuthCode, handleMediaPaySet and handleError. A single
 * CodeCountDownTimer, shared by requestAuthCode, handleError and onDestroy, locks the send-code
 * button for a minute after each request.
 */
package com.dravator.basic.me.activity.account;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.user.MediaPaySetParams;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.presenter.user.PayTypeBindPresenter;
import com.dravator.basic.dao.wrapper.user.PayTypeBindWrapper;
import com.dravator.basic.me.R;

/**
 * Callers pass the boolean extra isBind and, when it is true, a Parcelable AccountSettingResponse
 * under the key response.
 */
@Route(path = "/me/activity/account/ZfbSettingActivity")
public class ZfbSettingActivity extends BaseActivity<PayTypeBindPresenter> implements PayTypeBindWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.send_code)
    TextView send_code;
    @BindView(R.id.pay_collection_et)
    EditText pay_collection_et;
    @BindView(R.id.pay_account_et)
    EditText pay_account_et;
    @BindView(R.id.pay_code_et)
    EditText pay_code_et;
    @BindView(R.id.pay_phone_tv)
    TextView pay_phone_tv;
    @BindView(R.id.pay_bind_tv)
    TextView pay_bind_tv;
    /**
     * Prefill source; stays null unless the screen was opened with isBind true and a response
     * extra.
     */
    private AccountSettingResponse accountSetting;
    private boolean isBound;
    /**
     * At most one live timer; requestAuthCode replaces it and cancelCountDown nulls it, so a stale
     * timer never writes to the button.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfb_setting;
    }

    @Override
    public void setPresenter(PayTypeBindWrapper.Presenter presenter) {
        // The presenter is stored in the base class field; the cast throws ClassCastException for
        // any other presenter type.
        super.presenter = (PayTypeBindPresenter) presenter;
    }

    @Override
    protected void initView2() {
        isBound = getIntent().getBooleanExtra("isBind", false);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.pay_setting_zfb);
        right_tv.setVisibility(View.GONE);
        String phone = UserInfoManager.getInstance().getUserInfo().getPhone();
        // Mask the middle four digits of an 11-digit phone number
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // For example "12345678901" becomes "123****8901"; empty numbers or numbers of any
            // other length are shown unchanged.
            phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        pay_phone_tv.setText(phone);
        if (isBound) {
            pay_bind_tv.setText(getString(R.string.pay_zfb_change_bind));
            accountSetting = getIntent().getParcelableExtra("response");
        } else {
            pay_bind_tv.setText(getString(R.string.pay_zfb_bind));
        }
        // Prefill runs before the watchers are attached, so it does not trigger them.
        if (accountSetting != null) {
            pay_collection_et.setText(accountSetting.getAliPayee());
            pay_account_et.setText(accountSetting.getAliAccount());
        }

        // Starts disabled even when prefilled, because the code field is not prefilled and
        // isInputComplete would return false.
        pay_bind_tv.setClickable(false);
        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_not_zfb);

        // All three watchers run the same check, so editing any field re-evaluates all three; the
        // enabled colour follows the current theme.
        pay_collection_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isInputComplete()) {
                    pay_bind_tv.setClickable(true);
                    if (AppThemeInstance.getInstance().isBlueTheme()) {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
                    } else {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
                    }
                } else {
                    pay_bind_tv.setClickable(false);
                    pay_bind_tv.setBackgroundResource(R.drawable.me_bg_not_zfb);
                }
            }
        });

        pay_account_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isInputComplete()) {
                    pay_bind_tv.setClickable(true);
                    if (AppThemeInstance.getInstance().isBlueTheme()) {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
                    } else {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
                    }
                } else {
                    pay_bind_tv.setClickable(false);
                    pay_bind_tv.setBackgroundResource(R.drawable.me_bg_not_zfb);
                }
            }
        });

        pay_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isInputComplete()) {
                    pay_bind_tv.setClickable(true);
                    if (AppThemeInstance.getInstance().isBlueTheme()) {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
                    } else {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
                    }
                } else {
                    pay_bind_tv.setClickable(false);
                    pay_bind_tv.setBackgroundResource(R.drawable.me_bg_not_zfb);
                }
            }
        });
    }

    /**
     * Trims before checking, so a field holding only spaces counts as empty and keeps the bind
     * button disabled.
     */
    private boolean isInputComplete() {
        String payCollection = pay_collection_et.getText().toString().trim();
        String payAccount = pay_account_et.getText().toString().trim();
        String payCode = pay_code_et.getText().toString().trim();
        return !TextUtils.isEmpty(payCollection) && !TextUtils.isEmpty(payAccount) && !TextUtils.isEmpty(payCode);

    }


    @Override
    public void handleBindWxStatus(BindWxStatusResponse response) {

    }

    @Override
    public void handleSendAuthCode(CommonResponse response) {
        // Shows the server message whether or not sending succeeded; the running countdown is left
        // alone here.
        if (response != null) {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void handleMediaPaySet(CommonResponse response) {
        if (response != null) {
            ToastUtils.show(response.msg);
            // Closes the screen only when the success flag is set and status is 200; any other
            // outcome keeps the entered values for another attempt.
            if (response._success && response.status == 200) {
                finish();
            }
        }
    }

    @Override
    public void handleError(boolean isExecuteNext, String action, int status, String msg) {
        // An error belongs to the send-code request when the action equals that logic class's
        // name, ignoring case; only then is the countdown stopped early. Every error shows its
        // message.
        if (MediaSendAuthCodeLogic.class.getName().equalsIgnoreCase(action)) {
            cancelCountDown();
            // send_code is null after the view binding is cleared, so this check keeps late
            // callbacks from throwing.
            if (send_code != null) {
                send_code.setClickable(true);
                send_code.setText("获取验证码");
            }
        }
        ToastUtils.show(msg);
    }

    @OnClick({R.id.left_btn, R.id.send_code, R.id.pay_bind_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            finish();
        } else if (i == R.id.send_code) {
            requestAuthCode();
        } else if (i == R.id.pay_bind_tv) {
            // Fields are sent as typed, without the trimming isInputComplete applies; the media id
            // comes from the stored user, not the form.
            MediaPaySetParams params = new MediaPaySetParams();
            params.setAliAccount(pay_account_et.getText().toString());
            params.setAliPayee(pay_collection_et.getText().toString());
            params.setInputCode(pay_code_et.getText().toString());
            params.setMediaId(UserInfoManager.getInstance().getMediaId());
            presenter.requestMediaPaySet(params);
        }
    }

    private void requestAuthCode() {
        // Cancels any running timer first so two timers never take turns writing the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 60 000 ms in total, ticking every 1 000 ms; the timer starts before the request so the
        // button locks at once, and handleError unlocks it if the request fails.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
        MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
        params.setPhone(UserInfoManager.getInstance().getUserInfo().getPhone());
        presenter.requestSendAuthCode(params);
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Inner class so its callbacks can reach the activity's send_code; each tick keeps the button
     * unclickable.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (send_code != null) {
                send_code.setClickable(false);
                // Integer division runs before Math.round, so seconds are truncated: 59 400 ms
                // left shows 59.
                send_code.setText(Math.round(millisUntilFinished / 1000) + "s后重试");
            }
        }

        @Override
        public void onFinish() {
            if (send_code != null) {
                send_code.setClickable(true);
                send_code.setText("获取验证码");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels before teardown so no tick or finish callback touches views after destruction.
        cancelCountDown();
        super.onDestroy();
    }
}
