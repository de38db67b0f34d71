/*
 * Requests the daily task data without any params and hands the reply, or an error, to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.integral.RequestIntegralDaysTaskLogic;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDaysTaskWrapper;

/**
 * Sends each request of the IntegralDaysTask screen to its logic and hands the replies to the view.
 */
public class IntegralDaysTaskPresenter extends BasePresenter<IntegralDaysTaskWrapper.View> implements IntegralDaysTaskWrapper.Presenter {

    public IntegralDaysTaskPresenter(Context context, IntegralDaysTaskWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, RequestIntegralDaysTaskLogic.class)) {
            // The reply's params are not read here, which fits the request below that sends none.
            mView.handleIntegralDaysTaskResponse((IntegralDaysTaskResponse) response);
        }
    }

    @Override
    public void requestIntegralDaysTask() {
        // Uses the request overload that takes only a logic class, so no params object is built.
        request(RequestIntegralDaysTaskLogic.class);
    }
}
