/*
 * Binds a phone number to the current account or replaces the existing one, depending on a boolean
 * flag read from the launching Intent. The user enters a phone number and a verification code; the
 * submit button is enabled only once both fields look complete. In bind mode, submitting first
 * asks the presenter whether the number is already registered, and only then sends the bind
 * request (directly, or after a confirmation dialog). In change mode, submitting goes straight to
 * the modify request. Presenter callbacks (handleXxxResult) show the server message, publish an
 * EventBus event on success and close the screen.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AuthCodeTimer;
import com.dravator.basic.common.utils.ClickUtils2;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.common.widget.ConfirmDialog;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.BindPhoneEvent;
import com.dravator.basic.dao.model.events.ModifyPhoneEvent;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.BindOrModifyPhonePresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;
import com.dravator.basic.me.R;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/bindPhone")
public class BindOrModifyPhoneActivity extends BaseActivity<BindOrModifyPhonePresenter> implements BindOrModifyPhoneWrapper.View, TextWatcher {

    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.et_user_phone)
    ClearableEditText etUserPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_user_code)
    ClearableEditText etUserCode;
    @BindView(R.id.btn_regist)
    Button btnRegist;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    /**
     * True means change mode (modifyPhone, no registration check); false means bind mode
     * (registration check first). Read once in initView2 and never changed afterwards.
     */
    private boolean isChangePhone;

    /**
     * The "BIND_PHONE" extra carries the isChangePhone value, so passing true opens change mode.
     * initView2 reads it back with a default of false, so a launch without the extra (for example
     * through the ARouter path) opens bind mode.
     */
    public static void startAction(Context context, boolean isChangePhone) {
        Intent i = new Intent(context, BindOrModifyPhoneActivity.class);
        i.putExtra("BIND_PHONE", isChangePhone);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        showCloseButton();
        isChangePhone = getIntent().getBooleanExtra("BIND_PHONE", false);
        // The button starts disabled with the unselected color; afterTextChanged is the only place
        // that enables it and switches it to the theme color.
        btnRegist.setEnabled(false);
        GradientDrawable drawable = (GradientDrawable) btnRegist.getBackground();
        drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        btnRegist.setText(R.string.me_binding);
        if (!isChangePhone) {
            tvTitle.setText(R.string.me_binding_phone);
        } else {
            tvTitle.setText(R.string.me_chang_phone);
        }
        // Both fields report to this activity's afterTextChanged, so an edit in either field
        // re-evaluates the button state.
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);
    }

    /**
     * Sends the entered code as the nonce together with the trimmed phone number. It goes to
     * bindPhone or modifyPhone according to isChangePhone, and the reply arrives in
     * handleBindPhoneResult or handleModifyPhoneResult. In bind mode it is reached only after the
     * registration check in handleIsNeedMergeResult.
     */
    private void submitPhoneChange() {
        if (!isChangePhone) {
            BindPhoneParams params = new BindPhoneParams();
            params.setNonce(etUserCode.getText().toString().trim());
            params.setPhone(etUserPhone.getText().toString().trim());
            presenter.bindPhone(params);
        } else {
            ChangePhoneParams params = new ChangePhoneParams();
            params.setNonce(etUserCode.getText().toString().trim());
            params.setPhone(etUserPhone.getText().toString().trim());
            presenter.modifyPhone(params);
        }
    }

    @Override
    protected void onDestroy() {
        if (btnRegist != null) {
            // The background drawable is not mutated before setColor, so its color state can be
            // shared with other views that use the same background resource. Restoring the
            // unselected color here keeps the theme color from carrying over to them.
            GradientDrawable drawable = (GradientDrawable) btnRegist.getBackground();
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        }
        if (phoneBindDialog != null) {
            phoneBindDialog.dismiss();
        }
        super.onDestroy();
        // Cancelling stops the countdown from continuing to update tvSendCode after the activity
        // is destroyed.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
    }


    private void showCloseButton() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }

    @Override
    public void handleError(boolean isNetError, String iCode, int errorCode, String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void setPresenter(BindOrModifyPhoneWrapper.Presenter presenter) {
        this.presenter = (BindOrModifyPhonePresenter) presenter;
    }


    /**
     * Created on the first code request and reused for later ones.
     */
    private AuthCodeTimer sendCodeTimer;
    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still showing.
     */
    private ConfirmDialog phoneBindDialog;


    @OnClick({R.id.right_btn, R.id.tv_send_code, R.id.btn_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                finish();
                break;
            case R.id.tv_send_code:
                // The send-code action is refused with a toast unless the number passes
                // NumberFormatUtils.isPhoneNumber. No request is made and the countdown does not
                // start.
                if (!NumberFormatUtils.isPhoneNumber(etUserPhone.getText())) {
                    ToastUtils.show(getString(R.string.me_input_right_phone));
                    return;
                }
                sendVerifyCode(NumberFormatUtils.getText(etUserPhone));
                break;
            case R.id.btn_regist:
                // Bind mode must first learn whether the number already belongs to a registered
                // account. Change mode skips that check.
                if (!isChangePhone) {
                    checkNeedMerge();
                } else {
                    submitPhoneChange();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Shows the server message, publishes the new number so other screens can update, and closes.
     * The number is read from the field again at this point, so it is whatever the field holds
     * when the reply arrives.
     */
    @Override
    public void handleModifyPhoneResult(CommonResponse response) {
        ToastUtils.show(response.msg);
        // 发布消息
        EventBus.getDefault().post(new ModifyPhoneEvent(NumberFormatUtils.getText(etUserPhone)));
        finish();
    }

    /**
     * Asks the presenter whether the number is already registered; the answer is handled in
     * handleIsNeedMergeResult.
     */
    private void checkNeedMerge() {
        IsNeedMergeParams params = new IsNeedMergeParams();
        params.setPhone(NumberFormatUtils.getText(etUserPhone));
        presenter.isNeedMerge(params);
    }

    private void sendVerifyCode(String cellNum) {
        // A tap that ClickUtils2 counts as too fast after the previous one is dropped, so neither
        // the request nor the timer restart happens.
        if (ClickUtils2.isFastClick()) {
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(cellNum);
        presenter.sendCode(params);
        if (sendCodeTimer == null) {
            // The countdown starts as soon as the request is issued, without waiting for
            // handleSendCodeResult.
            sendCodeTimer = new AuthCodeTimer(this, tvSendCode, 60 * 1000, 1000);
        }
        sendCodeTimer.start();
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {
        ToastUtils.show(getString(R.string.string_code_send_success));
    }

    private static void onCancelBindClick(View v, String content) {

    }

    /**
     * Confirming the "already registered" dialog goes ahead with the bind request unchanged.
     */
    private void onConfirmBindClick(View v) {
        submitPhoneChange();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit in either field and recomputes the button state from both fields'
     * current text, not from the Editable passed in.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String userPhone = NumberFormatUtils.getText(etUserPhone);
        String userCode = NumberFormatUtils.getText(etUserCode);
        // Needs exactly 11 characters of phone number and at least one character of code. For
        // example, "1234567890" with code "5" stays disabled, while "12345678901" with code "5"
        // enables the button.
        if (userPhone.length() == 11 && userCode != null && userCode.length() >= 1) {
            btnRegist.setEnabled(true);
            GradientDrawable drawable = (GradientDrawable) btnRegist.getBackground();
            // The enabled color comes from the app theme's personal login-button style string,
            // parsed by ColorUtils2.
            drawable.setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle()
                    .getPersonal().getLoginBtn()));
        } else {
            btnRegist.setEnabled(false);
            GradientDrawable drawable = (GradientDrawable) btnRegist.getBackground();
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        }
    }

    @Override
    public void handleBindPhoneResult(BindPhoneResult result) {
        // Success needs both status 200 and a user object. Any other reply only shows its message
        // and keeps the screen open so the user can retry.
        if (result.status == 200 && result.getUserInfo() != null) {
            // 成功完成绑定
            result.getUserInfo().setPhone(NumberFormatUtils.getText(etUserPhone));
            UserInfoBean userInfoBean = result.getUserInfo();
            userInfoBean.setUs(result.getUs());
            UserInfoManager.getInstance().saveUserInfo(userInfoBean);
            ToastUtils.show(result.msg);
            // 发布消息
            EventBus.getDefault().post(new BindPhoneEvent(NumberFormatUtils.getText(etUserPhone)));
            finish();
        } else {
            ToastUtils.show(result.msg);
        }
    }

    /**
     * Statuses other than 200, and getIsReg values other than 0 and 1, fall through silently: no
     * toast, and the button stays enabled.
     */
    @Override
    public void handleIsNeedMergeResult(IsNeedMergeResult result) {
        if (result.status == 200) {
            if (result.getIsReg() == 0) {
                // 不需要合并
                submitPhoneChange();
            } else if (result.getIsReg() == 1) {
                // 需要合并

                if (SiteFeatureUtils.isSiteOrQ()) {
                    ToastUtils.showText("该号码已注册过，可用此号码登录");
                } else {
                    // The message masks the middle four of eleven digits: "12345678901" becomes
                    // "123****8901". Text that does not contain that digit pattern is shown
                    // unchanged. Only the positive button continues the binding.
                    phoneBindDialog = new ConfirmDialog(this).init();
                    phoneBindDialog
                            .setMessage(String.format(getResources().getString(R.string.me_phone_binded_msg), etUserPhone.getText().toString().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")))
                            .setPositiveButton("是", this::onConfirmBindClick)
                            .setNegativeButton("否", BindOrModifyPhoneActivity::onCancelBindClick).setCancelable(true);
                    phoneBindDialog.show();
                }
            }
        }

    }
}
