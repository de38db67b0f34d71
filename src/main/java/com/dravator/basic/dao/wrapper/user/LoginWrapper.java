/*
 * Defines the contract between a login and account screen and its presenter. The presenter sends
 * the code, logs in by phone, code, third party or group, and loads site, user, points, account,
 * O2O and punch-in data. The view gets each result back through a handle callback. Order matters
 * for the O2O calls: getO2oUserInfo and isO2oAdmin each need an O2oTokenResponse, and in this
 * contract only handleO2oToken delivers one after getO2oToken. So the token request has to finish
 * before either of those can run.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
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
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface LoginWrapper {

    /**
     * Each callback takes one parsed result type. The view is bound to Presenter through
     * IBaseView's type parameter.
     */
    interface View extends IBaseView<Presenter> {
        void handleLoginResult(LoginResult result);

        void handleSendCodeResult(CommonResponse result);

        void handleThirdLoginResult(ThirdLoginResult result);

        void handleSiteInfoResult(RequestSiteInfoResult result);

        void handleUserInfo(UserInfoBean userInfoBean);

        void handlePersonalIntegral(PersonalIntegralResponse res);

        void handleUnAuditNum(NumResponse response);

        void handleQueryMyAccount(MyAccountResponse response);

        void handleGroupLogin(GroupLoginBean groupLoginBean);


        void handleEedsEnterList(List<MeItemBean> list);

        void handleO2oToken(O2oTokenResponse response);

        void handleO2oUserInfo(O2OObjResponse response);

        /**
         * The result is a boxed Boolean, so implementations must be ready for null as well as true
         * or false.
         */
        void handleFindByVerifyPhone(Boolean isresult);

        void handleIsO2OAdmin(O2OIsAdminResponse response);

        void handleReportJson(LesseeIsGroupResponse response);

        void handlePunchTheClock(CanPunchTheClockResponse response);

        /**
         * This is the only callback whose payload arrives inside the generic BaseResponse3 wrapper
         * rather than as a bare response type.
         */
        void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> response);

    }

    interface Presenter extends IBasePresenter {
        void sendCode(SendCodeParams params);

        void loginByPhone(LoginParams params);

        void loginByCode(LoginByCodeParams params);

        void loginByThirdParty(ThirdLoginParams params);

        void requestSiteInfo();

        void getUserInfoDetail(UserInfoParams userInfoParams);

        void getPersonalIntegral(PersonalIntegralParams personalIntegralParams);

        void getUnAuditNum();

        void queryMyAccount(MyAccountParams myAccountParams);


        void requestEedsEnterList();

        /**
         * Coordinates are passed as strings, not numbers. No View callback takes a result for this
         * upload.
         */
        void uploadReporterLocation(String latitude, String longitude);

        void getO2oToken(O2OBaseParams params);

        /**
         * Pass in the O2oTokenResponse received through handleO2oToken. Without it the user info
         * request has no token to use.
         */
        void getO2oUserInfo(O2oTokenResponse response);

        void requestFindByVerifyPhone();

        /**
         * This takes the same token response as getO2oUserInfo. Its answer returns through
         * handleIsO2OAdmin.
         */
        void isO2oAdmin(O2oTokenResponse response);

        void groupLogin();

        void requestReportJson();
        void requestPunchTheClockJson();


    }
}
