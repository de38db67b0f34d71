/*
 * Runs the two-step entry of a new payment password using two instances of the same screen. The
 * first instance (confirm false) takes the new password and, on completion, opens a second
 * instance with confirm true and that text as firstPassword. The second instance compares the
 * repeat. A match enables the complete button, whose click sends firstPassword to the presenter. A
 * mismatch posts a PaySettingPasswordEvent and closes, and the first instance resets its field
 * when it receives the event on the main thread. The server's answer arrives in
 * handlePaySettingPassword, or in handleError on failure.
 */
package com.dravator.basic.me.activity.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.PaySettingPasswordEvent;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.presenter.user.PaySettingPasswordPresenter;
import com.dravator.basic.dao.wrapper.user.PaySettingPasswordWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.PasswordEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/me/activity/account/PaySettingPasswordActivity")
public class PaySettingPasswordActivity extends BaseActivity<PaySettingPasswordPresenter> implements PaySettingPasswordWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.pay_setting_psw_complete_tv)
    TextView pay_setting_psw_complete_tv;

    @BindView(R.id.pay_password_et)
    PasswordEditText pay_password_et;
    @BindView(R.id.pay_password_status)
    TextView pay_password_status;
    @BindView(R.id.psw_status_tv)
    TextView psw_status_tv;

    /**
     * Only picks the title (0 set, 1 change, 2 forget) and is passed unchanged to the confirm
     * instance. Any other value leaves the title as the layout has it.
     */
    private int status = 0;
    private boolean confirmMode;
    /**
     * Null on the first step. On the confirm step it holds the text typed on the first step, and
     * it is the value actually submitted.
     */
    private String firstPassword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_setting_password;
    }


    @Override
    public void setPresenter(PaySettingPasswordWrapper.Presenter presenter) {
        this.presenter = (PaySettingPasswordPresenter) presenter;
    }

    @Override
    public boolean isEventBus() {
        // onSettingPswEvent can only hear the confirm step's mismatch event while this screen
        // receives EventBus events, which this override asks the base class for.
        return true;
    }

    @Override
    protected void initView2() {
        // With no extras the defaults are status 0, confirmMode false and firstPassword null,
        // which means the first step of setting a new password.
        status = getIntent().getIntExtra("status", 0);
        confirmMode = getIntent().getBooleanExtra("confirm", false);
        firstPassword = getIntent().getStringExtra("firstPassword");
        leftBtn.setVisibility(View.VISIBLE);
        if (status == 0) {
            titleTv.setText(R.string.pay_setting_password);
        } else if (status == 1) {
            titleTv.setText(R.string.pay_change_password);
        } else if (status == 2) {
            titleTv.setText(R.string.pay_forget_password);
        }

        // Must run after the extras are read, because it switches the labels and the complete
        // button on confirmMode.
        updateStatusView();

        pay_password_et.setFocusable(true);
        pay_password_et.setFocusableInTouchMode(true);
        pay_password_et.requestFocus();
        pay_password_et.postDelayed(this::hideKeyboardAfterShow, 200);


        pay_password_et.setOnTextFinishListener(new PasswordEditText.TextFinishListener() {
            @Override
            public void onInputChanged(int textLength) {
                if (confirmMode) {
                    if (!TextUtils.isEmpty(firstPassword)) {
                        // With a six-digit first password, lengths 0 to 5 keep the button
                        // unclickable and grey. Reaching 6 only swaps the background; the button
                        // becomes clickable only in onComplete, on a match.
                        if (textLength < firstPassword.length()) {
                            pay_password_status.setVisibility(View.INVISIBLE);
                            pay_setting_psw_complete_tv.setClickable(false);
                            pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_not_login);
                        } else {
                            pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_logon);

                        }
                    }
                } else {
                    // On the first step, any typing hides the status text that a mismatch reset
                    // had shown.
                    if (textLength > 0) {
                        pay_password_status.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onComplete(CharSequence str, int textLength) {
                if (confirmMode) {
                    if (!TextUtils.isEmpty(firstPassword)) {
                        if (TextUtils.equals(firstPassword, str.toString())) {
                            //成功
                            pay_password_status.setVisibility(View.INVISIBLE);
                            pay_setting_psw_complete_tv.setClickable(true);
                            pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_logon);
                        } else {
                            //失败
                            EventBus.getDefault().post(new PaySettingPasswordEvent());
                            finish();
                        }

                    }

                } else {
                    // Opens a new instance of this same route for the repeat. This instance stays
                    // underneath so it can receive a mismatch event.
                    ARouter.getInstance().build("/me/activity/account/PaySettingPasswordActivity")
                            .withString("firstPassword", str.toString())
                            .withInt("status", status)
                            .withBoolean("confirm", true)
                            .navigation();
                }


            }
        });

    }

    private void updateStatusView() {
        if (confirmMode) {
            psw_status_tv.setText(R.string.pay_setting_nagain_psw);
            pay_password_status.setVisibility(View.INVISIBLE);
            pay_setting_psw_complete_tv.setVisibility(View.VISIBLE);
            pay_setting_psw_complete_tv.setClickable(false);
            pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_not_login);
        } else {
            psw_status_tv.setText(R.string.pay_setting_new_psw);
            pay_password_status.setVisibility(View.GONE);
            pay_setting_psw_complete_tv.setVisibility(View.GONE);
        }
    }

    private void hideKeyboardAfterShow() {
        DensityUtils.hideSoftInput(this, pay_password_et);

    }

    private void hideKeyboardAfterReset() {
        DensityUtils.hideSoftInput(this, pay_password_et);

    }

    @Override
    public void handlePaySettingPassword(PaySettingPasswordResponse paySettingPasswordResponse) {
        // Success needs all three: a non-null response, _success set and status 200. Anything else
        // shows the failure toast.
        if (paySettingPasswordResponse != null && paySettingPasswordResponse._success && paySettingPasswordResponse.status == 200) {
            ToastUtils.showToast("设置成功");
            NewsRouter.routeAfterAuth("/me/activity/account/AccountSettingActivity");
        } else {
            ToastUtils.showToast("设置失败");
        }

    }

    @Override
    public void handlePayValidationPassword(PaySettingPasswordResponse paySettingPasswordResponse) {

    }

    @Override
    public void handleError(boolean isOnline, String method, int errCode, String errDesc) {
        // Every error, whatever its method or code, shows the same failure toast.
        ToastUtils.showToast("设置失败");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingPswEvent(PaySettingPasswordEvent paySettingPasswordEvent) {
        // Only the first-step instance resets. The confirm instance that posted the event ignores
        // it and is finishing anyway.
        if (!confirmMode) {
            pay_password_et.setText("");
            pay_password_status.setVisibility(View.VISIBLE);
            pay_setting_psw_complete_tv.setClickable(false);
            pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_not_login);
            pay_password_et.setFocusable(true);
            pay_password_et.setFocusableInTouchMode(true);
            pay_password_et.requestFocus();
            pay_password_et.postDelayed(this::hideKeyboardAfterReset, 200);
        }

    }


    @OnClick({R.id.left_btn, R.id.pay_setting_psw_complete_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.pay_setting_psw_complete_tv) {
            PaySettingPasswordParams settingPasswordParams = new PaySettingPasswordParams();
            settingPasswordParams.setMediaId(UserInfoManager.getInstance().getOwnerMediaId());
            // firstPassword is what gets submitted; the button only becomes clickable after the
            // repeat matched it.
            settingPasswordParams.setPwd(firstPassword);
            presenter.requestPaySettingPassword(settingPasswordParams);
        }

    }

}
