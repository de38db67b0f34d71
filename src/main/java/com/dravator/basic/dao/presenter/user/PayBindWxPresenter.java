/*
 * One request, for an authority URL, is sent with AccountSettingParams through the inherited
 * request. Its reply comes back through handleSuccessReply, is cast to AuthorityUrlResponse and is
 * handed to the view. Errors pass to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.RequestAuthorityUrlLogic;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PayBindWxWrapper;

/**
 * Sends each request of the PayBindWx screen to its logic and hands the replies to the view.
 */
public class PayBindWxPresenter extends BasePresenter<PayBindWxWrapper.View> implements PayBindWxWrapper.Presenter {

    public PayBindWxPresenter(Context context, PayBindWxWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Any logic name other than RequestAuthorityUrlLogic is ignored, so a reply from a
        // different logic never reaches the view.
        if (equalClass(logic, RequestAuthorityUrlLogic.class)) {
            mView.handleAuthorityUrl((AuthorityUrlResponse) response);
        }
    }

    @Override
    public void requestAuthorityUrl(AccountSettingParams accountSettingParams) {
        // The same AccountSettingParams type is also used by PayTypeBindPresenter's bind-status
        // request.
        request(accountSettingParams, RequestAuthorityUrlLogic.class);
    }
}
