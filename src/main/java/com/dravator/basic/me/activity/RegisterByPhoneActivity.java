/*
 * Drives phone-number sign-up: the user enters a phone, requests an SMS code, types the code and a
 * password, ticks the agreement box and submits. Tapping the send-code view first asks the
 * presenter whether the phone is already registered and starts a 60-second countdown at once; the
 * code itself is requested only when handlePhoneRegisterResult reports isRegister 0. Submitting
 * validates the fields locally, transforms the password and hands RegisterParams to the presenter,
 * whose success callback stores the user, opens profile setup, posts events and closes. Text edits
 * and the agreement toggle only recolour the register button; they never disable it.
 */
package com.dravator.basic.me.activity;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AuthCodeTimer;
import com.dravator.basic.common.utils.ClickUtils2;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.Md5Util;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.RegisterByPhonePresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.user.RegisterByPhoneWrapper;
import com.dravator.basic.me.R;
import com.dravator.module_uar.util.AesEncryptor;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter resolves this screen by the path string, so the string must match what navigating code
 * builds with.
 */
@Route(path = "/me/RegisterByPhoneActivity")
public class RegisterByPhoneActivity extends BaseActivity<RegisterByPhonePresenter> implements RegisterByPhoneWrapper.View, TextWatcher {

    private static final String TAG = "RegisterByPhoneActivity";
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_user_phone)
    ClearableEditText etUserPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_user_code)
    ClearableEditText etUserCode;
    @BindView(R.id.et_user_pwd)
    ClearableEditText etUserPwd;
    @BindView(R.id.btn_regist)
    Button btnRegister;
    @BindView(R.id.tv_user_terms)
    TextView mTvTerm;
    @BindView(R.id.tv_privacy_agreement)
    TextView mTvPrivacy;
    @BindView(R.id.tv_selected)
    TextView mTvSelected;
    @BindView(R.id.tv_register_agree)
    TextView mTvRegisterAgree;
    @BindView(R.id.tv_and)
    TextView mTvAnd;

    /**
     * Created on the first send-code tap and reused afterwards; it stays null until then, which is
     * why handleError and onDestroy check it before use.
     */
    private AuthCodeTimer codeTimer;

    /**
     * Read from the launching intent's "isAnimation" extra, false if absent; when true, finish
     * plays R.anim.activity_close as the exit transition.
     */
    private boolean isAnimation;

    /**
     * The activity itself is the watcher for all three fields, so any edit ends in
     * afterTextChanged and a recolour of the register button.
     */
    private void addTextWatchers() {
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);
        etUserPwd.addTextChangedListener(this);
    }

    private void initView() {

        isAnimation = getIntent().getBooleanExtra("isAnimation", false);

        // Shows the close icon; tapping it reaches the right_btn branch of onViewClicked, which
        // calls finish.
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
        addTextWatchers();
        mTvTerm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvRegisterAgree.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvAnd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
    }

    @Override
    protected void initView2() {
        // Starts in the inactive colours because every field is empty and the agreement box is
        // unselected. The cast assumes the layout gives the button a GradientDrawable background;
        // any other drawable throws ClassCastException here and in updateButtonState.
        btnRegister.setTextColor(ContextCompat.getColor(context, R.color.color_tit_top_def_ff_99));
        ((GradientDrawable) btnRegister.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        // Runs ARouter's field injection for this activity before initView reads the intent.
        ARouter.getInstance().inject(this);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void setPresenter(RegisterByPhoneWrapper.Presenter presenter) {
        // Throws ClassCastException if any Presenter other than a RegisterByPhonePresenter is
        // passed.
        this.presenter = (RegisterByPhonePresenter) presenter;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    public void handleError(boolean isNetError, String TAG, int errorCode, String msg) {
        // The TAG parameter, not the static field, names the logic that failed. Every error shows
        // its message and dismisses the loading dialog.
        ToastUtils.showMessage(msg);
        LoadingDialogUtils.dismissLoadingDialog();
        // Only a SendCodeLogic failure runs the timer's onFinish, so its finish handling happens
        // before the 60 seconds are up.
        if (TAG.equalsIgnoreCase(SendCodeLogic.class.getName()) && this.codeTimer != null) {
            codeTimer.onFinish();
        }
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {
        // Only status 200 gives feedback; any other status is ignored here.
        if (response.status == 200) {
            ToastUtils.showMessage(getString(R.string.string_code_send_success));
        }
    }

    /**
     * First step of sending a code: asks the presenter whether this phone is already registered,
     * and the answer arrives in handlePhoneRegisterResult.
     */
    private void requestPhoneRegister(String phone) {
        PhoneRegisterParams params = new PhoneRegisterParams();
        params.setPhone(phone);
        presenter.phoneRegister(params);
    }

    /**
     * Checks run in order and stop at the first failure with a prompt: phone present, exactly 11
     * characters, code present, password present, at least 6 characters, letters and digits only,
     * agreement selected. No upper bound on password length is checked here.
     */
    private void submitRegister() {
        String pwd = etUserPwd.getText().toString();
        String phone = etUserPhone.getText().toString();
        String code = etUserCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showPrompt(getString(R.string.phone_can_not_null));
            return;
        }
        // Counts the raw field text without trimming, whereas the send-code path trims first.
        if (etUserPhone.length() != 11) {
            ToastUtils.showPrompt(getString(R.string.input_right_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showPrompt(getString(R.string.me_write_validate_code));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showPrompt(getString(R.string.string_input_phone));
            return;
        }
        if (pwd.length()<6){
            ToastUtils.showPrompt(getString(R.string.pwd_length_not_right));
            return;
        }

        //要求必须是字母数字
        if (!NumberFormatUtils.isLetterAndDigit(pwd)){
            ToastUtils.showPrompt(getString(R.string.me_pass_contain_num_ch));
            return;
        }

        if (!mTvSelected.isSelected()) {
            ToastUtils.showPrompt(getResources().getString(R.string.register_msg));
            return;
        }

        RegisterParams params = new RegisterParams();
        params.setPhone(phone);
        params.setNonce(code);
        // When the site feature enables AES, the trimmed password is encrypted with AesEncryptor;
        // otherwise its MD5 digest is used. In both cases the params carry only the transformed
        // value.
        params.setPassword(SiteFeatureUtils.isAesEncryptEnabled() ? AesEncryptor.encrypt(pwd.trim(), "REPLACE_WITH_KEY") : Md5Util.md5(pwd.trim()));
        presenter.register(params);
        // Shown after the request is issued; handleRegister or handleError dismisses it.
        LoadingDialogUtils.showCancelableLoadingDialog(this, "正在注册...", true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit to any of the three watched fields.
        updateButtonState();
    }

    @OnClick({R.id.tv_send_code, R.id.btn_regist, R.id.right_btn, R.id.tv_user_terms, R.id.tv_privacy_agreement, R.id.tv_selected})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_send_code) {
            // Hides the keyboard before validating.
            toggleSoftInput(false);
            // request sms ,when click tv_send_code
            String mobile = etUserPhone.getText().toString().trim();
            // Only the length is checked here, so any 11 trimmed characters pass.
            if (mobile.length() != 11) {
                ToastUtils.showMessageRes(R.string.string_incorrect_phone);
                return;
            }
            requestPhoneRegister(mobile);
            //倒计时
            if (this.codeTimer == null) {
                // 60 000 ms total with 1 000 ms ticks gives 60 ticks.
                codeTimer = new AuthCodeTimer(this, tvSendCode, 60 * 1000, 1000);
            }
            // Starts straight away, before handlePhoneRegisterResult decides whether a code is
            // sent, so an already-registered phone still shows the countdown.
            codeTimer.start();

        } else if (viewId == R.id.btn_regist) {
            submitRegister();

        } else if (viewId == R.id.right_btn) {
            finish();

        } else if (viewId == R.id.tv_user_terms) {
            // Both agreement links open /main/url with a WebBean and differ only in the URL taken
            // from AppThemeInstance.
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "", AppThemeInstance.getInstance().getAgreementUrl()))
                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(activity);
        } else if (viewId == R.id.tv_privacy_agreement) {
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "", AppThemeInstance.getInstance().getPrivacyStatementUrl()))
                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(activity);

        } else if (viewId == R.id.tv_selected) {
            // The selected state is what submitRegister and updateButtonState read as acceptance
            // of the terms.
            mTvSelected.setSelected(!mTvSelected.isSelected());
            updateButtonState();
        }
    }

    /**
     * Only colours change; the button stays clickable and submitRegister repeats its own checks.
     * The active look needs a trimmed password of 6 to 14 characters, a non-empty trimmed code and
     * the box ticked; the phone field is ignored. Example: password "abc123" (6), code "5", box
     * ticked gives the theme colour with white text, while "abc12" (5) keeps the grey state.
     */
    private void updateButtonState() {
        String pwd = etUserPwd.getText().toString().trim();
        String code = etUserCode.getText().toString().trim();
        if (!TextUtils.isEmpty(pwd) && pwd.length() >= 6 && pwd.length()<=14 && !TextUtils.isEmpty(code) && code.length() >= 1 && mTvSelected.isSelected()) {
            ((GradientDrawable) btnRegister.getBackground()).setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
            btnRegister.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            ((GradientDrawable) btnRegister.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
            btnRegister.setTextColor(ContextCompat.getColor(context, R.color.color_tit_top_def_ff_99));
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition must come right after finish to replace the exit animation; 0
        // means no enter animation for the screen beneath.
        super.finish();
        if (isAnimation) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    public void handleRegister(RegisterResult registerResult) {
        // Dismissed first so the dialog closes whatever the status; a non-200 result otherwise
        // does nothing.
        LoadingDialogUtils.dismissLoadingDialog();
        if (registerResult.status == 200) {
            UserInfoBean userInfoBean = registerResult.convert2UserInfo();
            // The same UserInfoBean is stored and then passed to SettingUserInfoActivity under
            // "user_info".
            UserInfoManager.getInstance().saveUserInfo(userInfoBean);
            ToastUtils.showMessageRes(R.string.me_string_register_suc);
            //跳转到设置用户信息界面
            Bundle b = new Bundle();
            b.putParcelable("user_info", userInfoBean);
            NewsRouter.navigate("/me/activity/SettingUserInfoActivity", b);

            // Posts the raw result and an AddIntegralEvent built from the new user id to EventBus
            // before the screen closes.
            EventBus.getDefault().post(registerResult);
            AddIntegralEvent addIntegralEvent = new AddIntegralEvent(registerResult.getId(), 0, 11);
            EventBus.getDefault().post(addIntegralEvent);
            finish();
        }
    }

    @Override
    public void handlePhoneRegisterResult(PhoneRegisterResult result) {
        // isRegister 0 leads to sending the code; the phone is read from the field again instead
        // of reusing the checked value.
        if (result.getIsRegister() == 0) {
            requestSendCode(etUserPhone.getText().toString().trim());
        } else {
            ToastUtils.showMessageRes(R.string.me_string_registered);
        }
    }


    private void requestSendCode(String phoneNum) {
        // Returns without sending when ClickUtils2 reports a fast click.
        if (ClickUtils2.isFastClick()) {
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phoneNum);
        presenter.sendCode(params);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any loading dialog and cancels the countdown so it stops touching tvSendCode
        // once the activity is gone.
        super.onDestroy();
        LoadingDialogUtils.dismissLoadingDialog();
        if (this.codeTimer != null) {
            codeTimer.cancel();
        }
    }

}
