/*
 * Three steps go through the inherited request, each with its own params type and logic class: the
 * phone registration, the general registration and the code send. handleSuccessReply casts each
 * reply to that logic's result type, PhoneRegisterResult, RegisterResult or CommonResponse, and
 * calls the matching view method. No state is held between calls, so these methods impose no order
 * among the steps. Errors reach the view unrouted.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.PhoneRegisterLogic;
import com.dravator.basic.dao.logic.user.RegisterLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.RegisterByPhoneWrapper;

/**
 * Sends each request of the RegisterByPhone screen to its logic and hands the replies to the view.
 */
public class RegisterByPhonePresenter extends BasePresenter<RegisterByPhoneWrapper.View> implements RegisterByPhoneWrapper.Presenter {

    public RegisterByPhonePresenter(Context context, RegisterByPhoneWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Registration and code-send failures all arrive here, and the logic name is what tells
        // them apart.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Each logic class appears once, so the order of branches has no effect. A logic not
        // listed produces no callback.
        if (equalClass(logic, PhoneRegisterLogic.class)) {
            mView.handlePhoneRegisterResult((PhoneRegisterResult) response);
        } else if (equalClass(logic, RegisterLogic.class)) {
            mView.handleRegister((RegisterResult) response);
        } else if (equalClass(logic, SendCodeLogic.class)) {
            // The code send yields only a CommonResponse, with no data beyond the base response.
            mView.handleSendCodeResult((CommonResponse) response);
        }
    }

    @Override
    public void phoneRegister(PhoneRegisterParams params) {
        // PhoneRegisterParams and RegisterParams are separate types, so the two registration calls
        // cannot be swapped by passing the wrong logic by accident.
        request(params, PhoneRegisterLogic.class);
    }

    @Override
    public void register(RegisterParams params) {
        // The reply to this call is matched under RegisterLogic and passed to handleRegister as a
        // RegisterResult.
        request(params, RegisterLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        // The reply is matched under SendCodeLogic and passed to handleSendCodeResult.
        request(params, SendCodeLogic.class);
    }
}
