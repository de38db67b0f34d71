/*
 * Two requests, for sending an auth code and for validating a code, both take
 * MediaSendAuthCodeParams and differ only in the logic class given to the inherited request. Both
 * replies are CommonResponse, so in handleSuccessReply only the logic name separates the two view
 * callbacks. Errors reach the view unrouted.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.user.PayValidationCodeLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PayForgetPasswordWrapper;

/**
 * Sends each request of the PayForgetPassword screen to its logic and hands the replies to the view.
 */
public class PayForgetPasswordPresenter extends BasePresenter<PayForgetPasswordWrapper.View> implements PayForgetPasswordWrapper.Presenter {

    public PayForgetPasswordPresenter(Context context, PayForgetPasswordWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // MediaSendAuthCodeLogic comes from the subscribe package and is shared with
        // PayTypeBindPresenter, which routes it to a view callback of the same name.
        if (equalClass(logic, MediaSendAuthCodeLogic.class)) {
            mView.handleSendAuthCode((CommonResponse) response);
        } else if (equalClass(logic, PayValidationCodeLogic.class)) {
            mView.handleValidationCode((CommonResponse) response);
        }
    }

    @Override
    public void requestValidationCode(MediaSendAuthCodeParams codeParams) {
        // The params object has the same type as the one sent by requestSendAuthCode. Swapping the
        // logic class here would deliver the answer to the wrong view callback.
        request(codeParams, PayValidationCodeLogic.class);
    }

    @Override
    public void requestSendAuthCode(MediaSendAuthCodeParams codeParams) {
        request(codeParams, MediaSendAuthCodeLogic.class);
    }
}
