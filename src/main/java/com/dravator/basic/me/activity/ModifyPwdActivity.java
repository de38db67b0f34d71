/*
 * Runs the change-password screen: it has an old-password field, two new-password fields, a submit
 * button, an eye icon for each field and a close button. initView2 sets up the title, caps the
 * old-password field at 14 characters, greys out and disables submit, then makes the activity the
 * TextWatcher of all three fields. After every edit, afterTextChanged decides whether submit is
 * enabled. submitModifyPwd validates the input, transforms both passwords and hands them to the
 * presenter. The View callbacks report the outcome by toast; a successful change also posts a
 * ModifyPwdEvent and closes the screen.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.Md5Util;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ModifyPwdEvent;
import com.dravator.basic.dao.model.params.user.ModifyPwdParams;
import com.dravator.basic.dao.model.params.user.SetPwdParams;
import com.dravator.basic.dao.presenter.user.ModifyPwdPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.user.ModifyPwdWrappper;
import com.dravator.basic.me.R;
import com.dravator.module_uar.util.AesEncryptor;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so the screen can be opened by path as well as through
 * startAction.
 */
@Route(path = "/me/ModifyPwdActivity")
public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdWrappper.View, TextWatcher {


    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.et_user_pwd)
    ClearableEditText etUserPwd;
    @BindView(R.id.new_pwd)
    ClearableEditText newPwd;
    @BindView(R.id.confirm_new_pwd)
    ClearableEditText confirmNewPwd;
    @BindView(R.id.btn_regist)
    Button btnRegister;
    @BindView(R.id.iv_old_pass_control)
    ImageView iv_old_pass_control;
    @BindView(R.id.iv_pass_control)
    ImageView iv_pass_control;
    @BindView(R.id.iv_pass_control_again)
    ImageView iv_pass_control_again;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Uses the bound views, so it must run after binding; initView2 calls it as its last step. One
     * watcher instance serves all three fields.
     */
    private void initViews() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
        etUserPwd.addTextChangedListener(this);
        newPwd.addTextChangedListener(this);
        confirmNewPwd.addTextChangedListener(this);
    }


    /**
     * Checks run in a fixed order and the first failure toasts and returns, so only one message is
     * shown. Example: old "a", new "abc123", confirm "abc124" passes the empty checks, fails the
     * equality check, shows the mismatch toast and sends nothing.
     */
    private void submitModifyPwd() {
        if (TextUtils.isEmpty(etUserPwd.getText())) {
            ToastUtils.show(getResources().getString(R.string.string_input_old_pass));
            return;
        }
        if (TextUtils.isEmpty(newPwd.getText()) || TextUtils.isEmpty(confirmNewPwd.getText())) {
            ToastUtils.show(getResources().getString(R.string.string_input_new_pass));
            return;
        }

        if (!TextUtils.equals(newPwd.getText(), confirmNewPwd.getText())) {
            ToastUtils.show(getResources().getString(R.string.string_pwd_no_equals));
            return;
        }
        // Only the confirmation text is tested, which is enough because the previous check already
        // made it equal to the new password.
        if (!NumberFormatUtils.containsNumAndChar(confirmNewPwd.getText().toString())) {
            ToastUtils.show(getString(R.string.me_pass_contain_num_ch));
            return;
        }

        ModifyPwdParams params = new ModifyPwdParams();
        // Both passwords go through the same SiteFeatureUtils.isSiteOrQ() test, so old and new
        // always reach the presenter in the same form: AES-encrypted with the fixed key string, or
        // MD5-hashed. Text is trimmed first, so leading or trailing spaces are not part of what is
        // sent.
        params.setNewPass(SiteFeatureUtils.isSiteOrQ() ? AesEncryptor.encrypt(newPwd.getText().toString().trim(), "YOUR_AES_KEY_16B") : Md5Util.md5(newPwd.getText().toString().trim()));
        params.setOldPass(SiteFeatureUtils.isSiteOrQ() ? AesEncryptor.encrypt(etUserPwd.getText().toString().trim(), "YOUR_AES_KEY_16B") : Md5Util.md5(etUserPwd.getText().toString().trim()));
        presenter.modifyPwd(params);
    }

    /**
     * Sends the first field's trimmed text as is, with no hashing or encryption, through
     * presenter.setPwd.
     */
    private void submitSetPwd() {
        SetPwdParams params = new SetPwdParams();
        params.setPass(etUserPwd.getText().toString().trim());
        presenter.setPwd(params);
    }

    /**
     * The icon's selected state records whether the text is currently shown in plain form. An
     * unselected icon switches to plain text and the open eye; a selected icon switches back to
     * masking and the closed eye.
     */
    private void togglePasswordVisibility(ImageView passwordControl, ClearableEditText editText) {
        if (!passwordControl.isSelected()) {
            //点击后密码可见
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordControl.setImageResource(R.mipmap.ic_eye_open);
            passwordControl.setSelected(true);
        } else {
            //点击后密码不可见
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
            passwordControl.setImageResource(R.mipmap.ic_eye_close);
            passwordControl.setSelected(false);
        }
        // Whichever branch ran, typing is restricted to the characters in digits, and the cursor
        // is put at the end so further typing appends.
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        editText.setSelection(editText.getText().length());
    }

    /**
     * Opens the screen with an explicit intent that carries no extras.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        context.startActivity(intent);
    }


    // 密码校验规则，数字 + 字母
    public static final String digits = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";

    /**
     * One handler serves five views and dispatches on id. Each eye icon is paired with its own
     * field, so toggling one never changes another field's masking.
     */
    @OnClick({R.id.right_btn, R.id.btn_regist, R.id.iv_old_pass_control, R.id.iv_pass_control, R.id.iv_pass_control_again})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.right_btn) {
            finish();
        } else if (id == R.id.btn_regist) {
            submitModifyPwd();
        } else if (id == R.id.iv_old_pass_control) {
            togglePasswordVisibility(iv_old_pass_control, etUserPwd);
        } else if (id == R.id.iv_pass_control) {
            togglePasswordVisibility(iv_pass_control, newPwd);
        } else if (id == R.id.iv_pass_control_again) {
            togglePasswordVisibility(iv_pass_control_again, confirmNewPwd);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    /**
     * The old-password field gets a hard 14-character LengthFilter here. The new-password fields
     * get no filter, so their length limits come only from the button-enabling check in
     * afterTextChanged.
     */
    @Override
    protected void initView2() {
        tv_title.setText(getString(R.string.me_modify_password));
        etUserPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        etUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        btnRegister.setEnabled(false);
        // Assumes the button background is a GradientDrawable; any other drawable type throws
        // ClassCastException here. Recolouring it changes the button's look in place.
        GradientDrawable gradientDrawable = (GradientDrawable) btnRegister.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        ARouter.getInstance().inject(this);
        initViews();
    }

    /**
     * Casts to the concrete presenter, so any other Presenter implementation throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(ModifyPwdWrappper.Presenter presenter) {
        this.presenter = (ModifyPwdPresenter) presenter;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Ignores s and re-reads both new-password fields on every call, so the same test runs
     * whichever of the three fields changed. The old-password field never affects the button; its
     * emptiness is caught only on submit. Example: new "abc123" (length 6) and confirm
     * "abc1234567890xyz" (length 16) enable the button; the mismatch is reported only on submit.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String pwd = newPwd.getText().toString().trim();
        String confimrPwd = confirmNewPwd.getText().toString().trim();


        if (!TextUtils.isEmpty(pwd) && pwd.length() >= 6 && pwd.length() <= 14
                &&
                !TextUtils.isEmpty(confimrPwd) && confimrPwd.length() >= 6 && confimrPwd.length() <= 20) {
            btnRegister.setEnabled(true);
            GradientDrawable myGrad = (GradientDrawable) btnRegister.getBackground();
            myGrad.setColor(AppThemeInstance.getInstance().getThemeColorRes());
        } else {
            btnRegister.setEnabled(false);
            GradientDrawable myGrad = (GradientDrawable) btnRegister.getBackground();
            myGrad.setColor(getResources().getColor(R.color.login_btn_unselect));
        }
    }

    /**
     * Shows only the message; the other arguments are not used. The screen stays open, so the user
     * can correct the input and submit again.
     */
    @Override
    public void handleError(boolean issubscription, String tag, int errorCode, String message) {
        ToastUtils.show(message);
    }

    /**
     * Posts the event before finishing, so subscribers are notified while this screen is still
     * alive.
     */
    @Override
    public void handleModifyPwdResult(CommonResponse commonResponse) {
        ToastUtils.show(getString(R.string.string_modify));
        EventBus.getDefault().post(new ModifyPwdEvent());
        finish();
    }

    /**
     * Toasts the response's own msg text and closes, whatever that message says.
     */
    @Override
    public void handleSetPwd(CommonResponse commonResponse) {
        ToastUtils.show(commonResponse.msg);
        finish();
    }
}
