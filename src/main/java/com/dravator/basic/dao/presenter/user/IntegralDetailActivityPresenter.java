/*
 * Fetches personal integral data using a params object created here, then passes the reply to the
 * view. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailActivityWrapper;

/**
 * Sends each request of the IntegralDetailActivity screen to its logic and hands the replies to the view.
 */
public class IntegralDetailActivityPresenter extends BasePresenter<IntegralDetailActivityWrapper.View> implements IntegralDetailActivityWrapper.Presenter {

    public IntegralDetailActivityPresenter(Context context, IntegralDetailActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, PersonalIntegralLogic.class)) {
            // Only this logic is handled; replies from any other logic produce no callback.
            mView.handlePersonalIntegral((PersonalIntegralResponse) response);
        }
    }

    @Override
    public void getPersonalIntegral() {
        // A new params object is created on each call and no field is set on it, so the caller
        // supplies nothing.
        PersonalIntegralParams requestParams = new PersonalIntegralParams();
        request(requestParams, PersonalIntegralLogic.class);
    }
}
