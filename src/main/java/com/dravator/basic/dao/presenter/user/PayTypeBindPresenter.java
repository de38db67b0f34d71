/*
 * Three requests each pass their own params type to the inherited request with a logic class: the
 * pay-setting change, the auth-code send and the WeChat bind status check. handleSuccessReply
 * casts the first two replies to CommonResponse and the bind-status reply to BindWxStatusResponse,
 * then calls the matching view method. Errors are passed to the view without routing.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.user.BindWxStatusLogic;
import com.dravator.basic.dao.logic.user.MediaPaySetLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.params.user.MediaPaySetParams;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PayTypeBindWrapper;

/**
 * Sends each request of the PayTypeBind screen to its logic and hands the replies to the view.
 */
public class PayTypeBindPresenter extends BasePresenter<PayTypeBindWrapper.View> implements PayTypeBindWrapper.Presenter {

    public PayTypeBindPresenter(Context context, PayTypeBindWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // MediaSendAuthCodeLogic is shared with PayForgetPasswordPresenter, and here it likewise
        // yields a CommonResponse.
        if (equalClass(logic, MediaSendAuthCodeLogic.class)) {
            mView.handleSendAuthCode((CommonResponse) response);
        } else if (equalClass(logic, MediaPaySetLogic.class)) {
            // MediaPaySetLogic is a different class from the PaySetLogic used by
            // MyAccountPresenter, and its reply here is only a CommonResponse.
            mView.handleMediaPaySet((CommonResponse) response);
        } else if (equalClass(logic, BindWxStatusLogic.class)) {
            mView.handleBindWxStatus((BindWxStatusResponse) response);
        }
    }

    @Override
    public void requestMediaPaySet(MediaPaySetParams params) {
        request(params, MediaPaySetLogic.class);
    }

    @Override
    public void requestSendAuthCode(MediaSendAuthCodeParams params) {
        request(params, MediaSendAuthCodeLogic.class);
    }

    @Override
    public void requestBindWxStatus(AccountSettingParams params) {
        // AccountSettingParams is the same type PayBindWxPresenter sends for its authority URL
        // request.
        request(params, BindWxStatusLogic.class);
    }
}
