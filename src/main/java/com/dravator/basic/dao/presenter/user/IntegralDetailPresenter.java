/*
 * Sends the integral detail query with the caller's params to one logic and gives the reply to the
 * view. No results or paging are kept between calls.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.IntegralDetailLogic;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailWrapper;

/**
 * Sends each request of the IntegralDetail screen to its logic and hands the replies to the view.
 */
public class IntegralDetailPresenter extends BasePresenter<IntegralDetailWrapper.View> implements IntegralDetailWrapper.Presenter {

    public IntegralDetailPresenter(Context context, IntegralDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, IntegralDetailLogic.class)) {
            // The reply is cast to IntegralDetailBaseResponse, the type this logic is expected to
            // return.
            mView.handleIntegral((IntegralDetailBaseResponse) response);
        }
    }

    @Override
    public void requestIntegral(IntegralDetailParams detailParams) {
        // Each call sends a new request with the params exactly as passed.
        request(detailParams, IntegralDetailLogic.class);
    }
}
