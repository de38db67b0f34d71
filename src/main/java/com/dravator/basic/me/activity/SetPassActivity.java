/*
 * Screen for setting a new password with a verification code sent to the phone stored in the
 * current user's info. After initView2 wires the three input fields to this TextWatcher, each edit
 * re-checks their lengths and enables or greys out the submit button. The presenter performs the
 * send-code and reset requests and calls back into handleSendCodeResult, handleRetrievePwd or
 * handleError. A shared AuthCodeTimer drives the send-code label; it is restarted after each
 * successful send and cancelled in onDestroy.
 */
package com.dravator.basic.me.activity;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AuthCodeTimer;
import com.dravator.basic.common.utils.Md5Util;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.ModifyPwdEvent;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.presenter.user.SetPassPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.user.SetPassWrapper;
import com.dravator.basic.me.R;
import com.dravator.module_uar.util.AesEncryptor;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/SetPassActivity")
public class SetPassActivity extends BaseActivity<SetPassPresenter> implements SetPassWrapper.View, TextWatcher {


    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.new_pwd)
    ClearableEditText etUserPwd;
    @BindView(R.id.confirm_new_pwd)
    ClearableEditText etUserPwdAgain;
    @BindView(R.id.et_user_pwd)
    ClearableEditText etCode;
    @BindView(R.id.iv_pass_control)
    ImageView iv_pass_control;
    @BindView(R.id.iv_pass_control_again)
    ImageView iv_pass_control_again;
    @BindView(R.id.btn_regist)
    Button btn_regist;
    @BindView(R.id.iv_old_pass_control)
    ImageView iv_old_pass_control;
    @BindView(R.id.v_divider)
    View v_divider;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    /**
     * Holds the only running countdown; it is null before the first start and after onDestroy, so
     * callers check for null before touching it.
     */
    private AuthCodeTimer countDownTimer;

    private void startCountDown() {
        // Runs for 60,000 ms with a tick every 1,000 ms, which gives 60 one-second steps shown on
        // the send-code label.
        countDownTimer = new AuthCodeTimer(this, tv_send_code, 60 * 1000L, 1000L);//发送短信倒计时
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy() so it cannot keep updating tv_send_code
        // after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    @Override
    protected void initView2() {
        // The countdown starts as soon as the view is set up, before any send-code click, so the
        // label is driven by the timer from the moment the screen opens.
        startCountDown();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
        etCode.setHint(getString(R.string.me_write_code));
        // The code field accepts digits only; onTextChanged enables submit once it holds at least
        // 4 characters.
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etUserPwd.setHint(getString(R.string.me_please_write_password2));
        etUserPwdAgain.setHint(getString(R.string.me_input_pass_again));
        btn_regist.setText(getString(R.string.me_commit));
        iv_old_pass_control.setVisibility(View.GONE);
        v_divider.setVisibility(View.VISIBLE);
        tv_send_code.setVisibility(View.VISIBLE);
        // The same watcher is added to all three fields, so an edit in any one re-checks every
        // field's length.
        etUserPwd.addTextChangedListener(this);
        etUserPwdAgain.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void setPresenter(SetPassWrapper.Presenter presenter) {
        this.presenter = (SetPassPresenter) presenter;
    }

    /**
     * Handles clicks for all five bound controls, telling them apart by view id; other ids fall
     * through and do nothing.
     */
    @OnClick({R.id.tv_send_code, R.id.iv_pass_control, R.id.iv_pass_control_again, R.id.btn_regist, R.id.right_btn})
    public void click(View view) {
        if (R.id.tv_send_code == view.getId()) {
            SendCodeParams params = new SendCodeParams();
            // The phone number is taken from the stored user info, not typed in, so a code can be
            // requested only for the signed-in account.
            params.setPhone(UserInfoManager.getInstance().getUserInfo().getPhone());
            presenter.sendCode(params);
        } else if (R.id.iv_pass_control == view.getId()) {
            // The icon's selected state records whether the password is visible: unselected
            // switches to plain text and the open-eye icon, selected switches back to masked text.
            if (!iv_pass_control.isSelected()) {
                etUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pass_control.setSelected(true);
                iv_pass_control.setImageResource(R.mipmap.ic_eye_open);
            } else {
                etUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pass_control.setImageResource(R.mipmap.ic_eye_close);
                iv_pass_control.setSelected(false);
            }
            // After the transformation method is swapped, the cursor is moved back to the end of
            // the text.
            etUserPwd.setSelection(etUserPwd.getText().length());
        } else if (R.id.iv_pass_control_again == view.getId()) {
            if (!iv_pass_control_again.isSelected()) {
                etUserPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pass_control_again.setSelected(true);
                iv_pass_control_again.setImageResource(R.mipmap.ic_eye_open);
            } else {
                etUserPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pass_control_again.setSelected(false);
                iv_pass_control_again.setImageResource(R.mipmap.ic_eye_close);
            }
            etUserPwdAgain.setSelection(etUserPwdAgain.getText().length());
        } else if (R.id.btn_regist == view.getId()) {
            // Checks run in order: a mismatch between the two fields stops first, then the
            // letters-and-digits rule on the new password; the request is built only if both pass.
            if (!TextUtils.equals(etUserPwd.getText(), etUserPwdAgain.getText())) {
                ToastUtils.show(getString(R.string.string_pwd_no_equals));
                return;
            }
            if (!NumberFormatUtils.isLetterAndDigit(etUserPwd.getText().toString())) {
                ToastUtils.show(getString(R.string.me_pass_contain_num_ch));
                return;
            }
            RetrievePwdParams params = new RetrievePwdParams();
            params.setNonce(etCode.getText().toString());
            // The site feature flag chooses how the password is encoded: AES with a fixed key, or
            // otherwise an MD5 hash. Both paths use the trimmed text.
            if (SiteFeatureUtils.isSiteOrQ()) {
                params.setPass(AesEncryptor.encrypt(etUserPwd.getText().toString().trim(), "YOUR_AES_KEY_16B"));
            } else {
                params.setPass(Md5Util.md5(etUserPwd.getText().toString().trim()));
            }
            params.setPhone(UserInfoManager.getInstance().getUserInfo().getPhone());
            presenter.retrievePwd(params);
        } else if (R.id.right_btn == view.getId()) {
            finish();
        }
    }


    @Override
    public void handleSendCodeResult(CommonResponse apiResponse) {
        ToastUtils.show(getString(R.string.string_code_send_success));
        // Before restarting, the old timer's finish handling runs and the timer is cancelled, so
        // two countdowns never write to the label at the same time.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startCountDown();
    }


    @Override
    public void handleError(boolean error, String apiName, int status, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleRetrievePwd(CommonResponse apiResponse) {
        ToastUtils.show(getString(R.string.string_setting_success));
        // ModifyPwdEvent is posted on the default EventBus before finishing, so other subscribers
        // can react to the changed password.
        EventBus.getDefault().post(new ModifyPwdEvent());
        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CharSequence password = etUserPwd.getText();
        CharSequence passwordAgain = etUserPwdAgain.getText();
        CharSequence code = etCode.getText();
        // The button is enabled only when both passwords have at least 6 characters and the code
        // has at least 4. For example, "abc123", "abc123" and "123" leave it disabled until a
        // fourth digit is typed.
        if (password != null && passwordAgain != null && code != null && password.length() >= 6 && passwordAgain.length() >= 6 && code.length() >= 4) {
            btn_regist.setEnabled(true);
            // A new rounded background is built on each change, in the theme color when enabled
            // and in the unselected gray when disabled, with the same corner radius.
            GradientDrawable drawable = new GradientDrawable();//创建drawable
            drawable.setColor(AppThemeInstance.getInstance().getThemeColorRes());
            drawable.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
            btn_regist.setBackground(drawable);
        } else {
            btn_regist.setEnabled(false);
            GradientDrawable drawable = new GradientDrawable();//创建drawable
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
            drawable.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
            btn_regist.setBackground(drawable);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
