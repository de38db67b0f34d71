/*
 * Setting and validating the pay password both send PaySettingPasswordParams through the inherited
 * request, each with its own logic class. Both answers are cast to PaySettingPasswordResponse.
 * handleSuccessReply therefore relies only on the logic name to choose between the two view
 * callbacks. Errors go to the view unchanged, carrying that same logic name.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.PaySettingPasswordLogic;
import com.dravator.basic.dao.logic.user.PayValidationPasswordLogic;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PaySettingPasswordWrapper;

/**
 * Sends each request of the PaySettingPassword screen to its logic and hands the replies to the view.
 */
public class PaySettingPasswordPresenter extends BasePresenter<PaySettingPasswordWrapper.View> implements PaySettingPasswordWrapper.Presenter {

    public PaySettingPasswordPresenter(Context context, PaySettingPasswordWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Because both requests share params and response types, the logic name in this error is
        // the only clue to which step failed.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Two logics yield the same response type, so matching the logic class is what keeps a
        // validation reply out of handlePaySettingPassword.
        if (equalClass(logic, PaySettingPasswordLogic.class)) {
            mView.handlePaySettingPassword((PaySettingPasswordResponse) response);
        } else if (equalClass(logic, PayValidationPasswordLogic.class)) {
            mView.handlePayValidationPassword((PaySettingPasswordResponse) response);
        }
    }

    @Override
    public void requestPaySettingPassword(PaySettingPasswordParams settingPasswordParams) {
        request(settingPasswordParams, PaySettingPasswordLogic.class);
    }

    @Override
    public void requestPayValidationPassword(PaySettingPasswordParams settingPasswordParams) {
        // The params are of the same type as for setting the password, so a caller can validate
        // with the same object it set with.
        request(settingPasswordParams, PayValidationPasswordLogic.class);
    }
}
