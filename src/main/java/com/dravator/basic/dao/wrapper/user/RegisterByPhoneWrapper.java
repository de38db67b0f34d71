/*
 * Defines the two sides of phone sign-up. The presenter can send a code, register with
 * RegisterParams, or register by phone with PhoneRegisterParams, and the view gets one callback
 * per outcome.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the RegisterByPhone screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface RegisterByPhoneWrapper {
    interface Presenter extends IBasePresenter {
        void phoneRegister(PhoneRegisterParams params);
        void register(RegisterParams params);
        void sendCode(SendCodeParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * The code request answers with a bare CommonResponse. Both register calls get their own
         * typed results.
         */
        void handleSendCodeResult(CommonResponse response);
        void handleRegister(RegisterResult registerResult);
        void handlePhoneRegisterResult(PhoneRegisterResult result);
    }
}
