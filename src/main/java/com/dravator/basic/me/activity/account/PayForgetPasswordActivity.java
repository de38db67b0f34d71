/*
 * Lets the user prove their identity by SMS code after forgetting the payment password. Opening
 * the screen masks the stored phone number in the prompt, requests a code at once, and starts a
 * 60-second countdown on the resend button. When the code input reports completion, the code is
 * sent for validation; a successful reply opens the password setting screen with status 2 and
 * closes this one. handleError tells the send and validation failures apart by comparing the tag
 * with the logic class names. The countdown timer is shared state: it is replaced on each send and
 * cancelled on send error, success and destroy.
 */
package com.dravator.basic.me.activity.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.user.PayValidationCodeLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.presenter.user.PayForgetPasswordPresenter;
import com.dravator.basic.dao.wrapper.user.PayForgetPasswordWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.PasswordEditText;

/**
 * 忘记支付密码
 */
@Route(path = "/me/activity/account/PayForgetPasswordActivity")
public class PayForgetPasswordActivity extends BaseActivity<PayForgetPasswordPresenter> implements PayForgetPasswordWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.pay_code_et)
    PasswordEditText pay_code_et;
    @BindView(R.id.pay_send_code)
    TextView pay_send_code;
    @BindView(R.id.psw_status_tv)
    TextView psw_status_tv;
    /**
     * Only one countdown runs at a time; requestAuthCode cancels any earlier one before creating a
     * new one.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_forget_password;
    }

    @Override
    protected void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.pay_forget_password);
        pay_code_et.setOnTextFinishListener(new PasswordEditText.TextFinishListener() {
            @Override
            public void onInputChanged(int count) {

            }

            @Override
            public void onComplete(CharSequence text, int count) {
                // Runs when the code input reports completion. The entered code and the user's
                // phone go to requestValidationCode, whose result comes back in
                // handleValidationCode or handleError.
                MediaSendAuthCodeParams codeParams = new MediaSendAuthCodeParams();
                codeParams.setPhone(UserInfoManager.getInstance().getUserInfo().getPhone());
                codeParams.setInputCode(text.toString());
                presenter.requestValidationCode(codeParams);
            }
        });
        String phone = UserInfoManager.getInstance().getUserInfo().getPhone();
        // Only 11-character numbers are masked, keeping the first three and last four characters,
        // so 12345678901 becomes 123****8901; numbers of other lengths are shown unchanged.
        if (!TextUtils.isEmpty(phone)&&phone.length()==11){
            phone=phone.substring(0,3)+"****"+phone.substring(7, 11);
        }

        psw_status_tv.setText(String.format(getResources().getString(R.string.pay_send_code_title),phone));
        // A code is requested as soon as the screen opens, without any tap.
        requestAuthCode();
    }
    private void requestAuthCode(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 60 seconds in total, with a tick every second that updates the resend button.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        countDownTimer.start();
        MediaSendAuthCodeParams codeParams = new MediaSendAuthCodeParams();
        codeParams.setPhone(UserInfoManager.getInstance().getUserInfo().getPhone());
        presenter.requestSendAuthCode(codeParams);
    }

    @Override
    public void handleError(boolean relogin, String tag, int errorCode, String smg) {
        // Tags are compared with the fully qualified class names. A failed send stops the
        // countdown and re-enables the button at once; a failed validation only shows the message.
        // Other tags are ignored.
        if (tag.equalsIgnoreCase(MediaSendAuthCodeLogic.class.getName())) {
            cancelTimer();
            if (pay_send_code != null) {
                pay_send_code.setClickable(true);
                pay_send_code.setText("获取验证码");
            }
        } else if (tag.equalsIgnoreCase(PayValidationCodeLogic.class.getName())) {
            ToastUtils.show(smg);
        }
    }

    @Override
    public void handleSendAuthCode(CommonResponse body) {
        if (body!=null){
            ToastUtils.show(body.msg);
        }
    }

    @Override
    public void handleValidationCode(CommonResponse body) {
        // Both the success flag and status 200 are required. On success the timer stops, the
        // setting screen opens with status 2 and this screen finishes. The message is shown either
        // way.
        if (body._success&&body.status==200) {
            cancelTimer();
            ARouter.getInstance().build("/me/activity/account/PaySettingPasswordActivity")
                    .withInt("status", 2).navigation();
            finish();
        }
        ToastUtils.show(body.msg);
    }

    @Override
    public void setPresenter(PayForgetPasswordWrapper.Presenter presenter) {
        this.presenter = (PayForgetPasswordPresenter) presenter;
    }


    /**
     * 倒计时
     */
    class CodeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Re-enables the button when the full 60 seconds have passed without a cancel.
         */
        @Override
        public void onFinish() {
            if (pay_send_code != null) {
                pay_send_code.setClickable(true);
                pay_send_code.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (pay_send_code != null) {
                pay_send_code.setClickable(false);
                // The division is on longs and truncates before rounding, so 59999 ms shows "59s".
                pay_send_code.setText("重新发送(" + Math.round(millisUntilFinished / 1000) + "s)");
            }
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops ticks from touching the view once the activity is torn
        // down.
        cancelTimer();
        super.onDestroy();

    }

    @OnClick({R.id.left_btn, R.id.pay_send_code})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            finish();
        } else if (i == R.id.pay_send_code) {
            // Ticks keep the button unclickable during a countdown, so a tap reaches here only
            // after the countdown ends or after a send error has re-enabled it.
            requestAuthCode();

        }
    }
}
