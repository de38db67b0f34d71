/*
 * Handles the sign-in screen's requests: code sending, three kinds of login, site info, user info,
 * integral, account and a set of O2O calls. Each request method pairs a params object with one
 * logic class, and handleSuccessReply routes the reply to a view callback by logic name.
 * getO2oUserInfo and isO2oAdmin take the O2oTokenResponse itself as their params, so they expect
 * the token reply first delivered through handleO2oToken. Several interface methods send no
 * request here.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.main.RequestSiteInfoLogic;
import com.dravator.basic.dao.logic.user.LoginByCodeLogic;
import com.dravator.basic.dao.logic.user.LoginLogic;
import com.dravator.basic.dao.logic.user.O2OIsAdminLogic;
import com.dravator.basic.dao.logic.user.O2oTokenLogic;
import com.dravator.basic.dao.logic.user.O2oUserInfoLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.logic.user.QueryMyAccountLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.ThirdLoginLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;

/**
 * Sends each request of the Login screen to its logic and hands the replies to the view.
 */
public class LoginPresenter extends BasePresenter<LoginWrapper.View> implements LoginWrapper.Presenter {

    public LoginPresenter(Context context, LoginWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors from every logic listed below, including the O2O ones, reach this one view
        // method; the logic name passed along is how the view tells them apart.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Dispatch is an if-else chain on the logic name; each branch casts to the response type
        // that logic returns, and an unlisted logic produces no callback.
        if (equalClass(logic, SendCodeLogic.class)) {
            mView.handleSendCodeResult((CommonResponse) response);
        } else if (equalClass(logic, LoginLogic.class)) {
            // Phone and code logins are separate logics but share LoginResult and
            // handleLoginResult, so the callback alone does not show which login was used.
            mView.handleLoginResult((LoginResult) response);
        } else if (equalClass(logic, LoginByCodeLogic.class)) {
            mView.handleLoginResult((LoginResult) response);
        } else if (equalClass(logic, ThirdLoginLogic.class)) {
            mView.handleThirdLoginResult((ThirdLoginResult) response);
        } else if (equalClass(logic, RequestSiteInfoLogic.class)) {
            mView.handleSiteInfoResult((RequestSiteInfoResult) response);
        } else if (equalClass(logic, UserInfoLogic.class)) {
            mView.handleUserInfo((UserInfoBean) response);
        } else if (equalClass(logic, PersonalIntegralLogic.class)) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) response);
        } else if (equalClass(logic, QueryMyAccountLogic.class)) {
            mView.handleQueryMyAccount((MyAccountResponse) response);
        } else if (equalClass(logic, O2oTokenLogic.class)) {
            // The token reply lands here first; the view then hands this same object to
            // getO2oUserInfo or isO2oAdmin.
            mView.handleO2oToken((O2oTokenResponse) response);
        } else if (equalClass(logic, O2oUserInfoLogic.class)) {
            mView.handleO2oUserInfo((O2OObjResponse) response);
        } else if (equalClass(logic, O2OIsAdminLogic.class)) {
            mView.handleIsO2OAdmin((O2OIsAdminResponse) response);
        }
    }

    @Override
    public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
    }

    @Override
    public void loginByPhone(LoginParams params) {
        // Routed to LoginLogic; its reply ends in handleLoginResult, the same callback as
        // loginByCode.
        request(params, LoginLogic.class);
    }

    @Override
    public void loginByCode(LoginByCodeParams params) {
        request(params, LoginByCodeLogic.class);
    }

    @Override
    public void loginByThirdParty(ThirdLoginParams params) {
        // Third-party login has its own result type and callback, separate from the other two
        // logins.
        request(params, ThirdLoginLogic.class);
    }

    @Override
    public void requestSiteInfo() {
        // Uses the logic-only overload of request, so no params go with the site info request.
        request(RequestSiteInfoLogic.class);
    }

    @Override
    public void getUserInfoDetail(UserInfoParams userInfoParams) {
        request(userInfoParams, UserInfoLogic.class);
    }

    @Override
    public void getPersonalIntegral(PersonalIntegralParams personalIntegralParams) {
        // The same logic is used by IntegralDetailActivityPresenter, but here the caller supplies
        // the params instead of getting an empty object.
        request(personalIntegralParams, PersonalIntegralLogic.class);
    }

    @Override
    public void getUnAuditNum() {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void queryMyAccount(MyAccountParams myAccountParams) {
        // QueryMyAccountLogic is a separate logic from the account lookup on the draw screen; its
        // reply reaches handleQueryMyAccount.
        request(myAccountParams, QueryMyAccountLogic.class);
    }

    @Override
    public void requestEedsEnterList() {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void uploadReporterLocation(String latitude, String longitude) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void getO2oToken(O2OBaseParams params) {
        // This is the first call in the O2O sequence; its reply is the object the next two methods
        // take.
        request(params, O2oTokenLogic.class);
    }

    @Override
    public void getO2oUserInfo(O2oTokenResponse response) {
        // The token reply is sent as this request's params, which is possible because request
        // accepts it as a Parcelable.
        request(response, O2oUserInfoLogic.class);
    }

    @Override
    public void requestFindByVerifyPhone() {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void isO2oAdmin(O2oTokenResponse response) {
        // Reuses the same token reply as params; this request and getO2oUserInfo do not depend on
        // each other once the token reply is available.
        request(response, O2OIsAdminLogic.class);
    }

    @Override
    public void groupLogin() {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void requestReportJson() {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void requestPunchTheClockJson() {
        // Screen-side step with no request behind it; the view does the UI work.
    }
}
