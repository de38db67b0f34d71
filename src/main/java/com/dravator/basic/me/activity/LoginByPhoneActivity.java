/*
 * Checks the phone field and asks the presenter to send an SMS code, while a countdown runs on the
 * send control, then logs in with the phone and the code. The LoginPresenter replies through the
 * LoginWrapper.View callbacks, and only the send-code, error and login replies act here. A
 * successful login stores the user in UserInfoManager, broadcasts LoginSuccessEvent, returns
 * RESULT_OK and closes the screen.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AuthCodeTimer;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LesseeIsGroupResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Login with phone and SMS code (route of NewsRouter.openLogin): the code is sent by the member
 * service, and a member who does not exist yet is registered by the same call.
 */
@Route(path = "/me/loginByPhone")
public class LoginByPhoneActivity extends BaseActivity<LoginPresenter> implements LoginWrapper.View {

    private EditText etUserPhone;
    private EditText etUserCode;
    private TextView tvSendCode;
    /**
     * Created on the first valid send and reused by later sends; it stays null until then, which
     * is why handleError and onDestroy check it.
     */
    private AuthCodeTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_phone;
    }

    @Override
    protected void initView2() {
        etUserPhone = findViewById(R.id.et_user_phone);
        etUserCode = findViewById(R.id.et_user_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        tvSendCode.setOnClickListener(this::onSendCodeClick);
        findViewById(R.id.btn_login).setOnClickListener(this::onLoginClick);
        findViewById(R.id.right_btn).setOnClickListener(v -> finish());
    }

    private void onSendCodeClick(View v) {
        String phone = etUserPhone.getText().toString().trim();
        // Only the length is checked, after trimming: any 11 characters pass, digits or not, and a
        // 10-character entry stops here with a toast.
        if (phone.length() != 11) {
            ToastUtils.showMessageRes(R.string.string_incorrect_phone);
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone);
        presenter.sendCode(params);
        // The countdown starts as soon as the request is issued, not when the reply comes; a
        // failed send cuts it short in handleError. Later sends reuse this one timer object
        // instead of creating a new one.
        if (codeTimer == null) {
            codeTimer = new AuthCodeTimer(this, tvSendCode, 60 * 1000, 1000);
        }
        codeTimer.start();
    }

    private void onLoginClick(View v) {
        String phone = etUserPhone.getText().toString().trim();
        String code = etUserCode.getText().toString().trim();
        // The phone is checked before the code, so an empty form reports the phone first.
        if (phone.length() != 11) {
            ToastUtils.showPrompt(getString(R.string.input_right_phone));
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showPrompt(getString(R.string.me_write_validate_code));
            return;
        }
        LoginByCodeParams params = new LoginByCodeParams();
        params.setPhone(phone);
        params.setAuthCode(code);
        // The reply arrives in handleLoginResult, or in handleError on failure.
        presenter.loginByCode(params);
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        // The cast means only a LoginPresenter may be passed; any other Presenter type throws
        // ClassCastException.
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public void handleError(boolean isNetError, String tag, int code, String msg) {
        ToastUtils.showMessage(msg);
        // Every error first shows its message. The tag is then matched case-insensitively against
        // SendCodeLogic's class name, so only a failed code request touches the timer, whose
        // onFinish runs at once instead of waiting out the countdown.
        if (SendCodeLogic.class.getName().equalsIgnoreCase(tag) && codeTimer != null) {
            codeTimer.onFinish();
        }
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        // Any status other than 200 shows nothing here.
        if (result.status == 200) {
            ToastUtils.showMessage(getString(R.string.string_code_send_success));
        }
    }

    @Override
    public void handleLoginResult(LoginResult result) {
        // A non-200 result returns silently and leaves the screen open.
        if (result.status != 200) {
            return;
        }
        UserInfoBean userInfo = result.convert2UserInfo();
        // The user is saved before the event is posted, so LoginSuccessEvent subscribers that read
        // UserInfoManager see the new user.
        UserInfoManager.getInstance().saveUserInfo(userInfo);
        EventBus.getDefault().post(new LoginSuccessEvent(userInfo.getId()));
        // The result is set before finish, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it does not keep ticking against the views of the
        // destroyed screen.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    // The other replies of the login contract belong to the personal centre.

    @Override
    public void handleThirdLoginResult(ThirdLoginResult result) {
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse res) {
    }

    @Override
    public void handleUnAuditNum(NumResponse response) {
    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse response) {
    }

    @Override
    public void handleGroupLogin(GroupLoginBean groupLoginBean) {
    }

    @Override
    public void handleEedsEnterList(List<MeItemBean> list) {
    }

    @Override
    public void handleO2oToken(O2oTokenResponse response) {
    }

    @Override
    public void handleO2oUserInfo(O2OObjResponse response) {
    }

    @Override
    public void handleFindByVerifyPhone(Boolean isresult) {
    }

    @Override
    public void handleIsO2OAdmin(O2OIsAdminResponse response) {
    }

    @Override
    public void handleReportJson(LesseeIsGroupResponse response) {
    }

    @Override
    public void handlePunchTheClock(CanPunchTheClockResponse response) {
    }

    @Override
    public void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> response) {
    }
}
