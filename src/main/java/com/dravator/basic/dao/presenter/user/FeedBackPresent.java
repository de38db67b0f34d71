/*
 * Submits feedback through one logic and reports its reply, or any error, back to the view.
 * Nothing is stored between submissions, so each call sends a new request.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.FeedBackLogic;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.FeedBackWrapper;

/**
 * Sends each request of the FeedBack screen to its logic and hands the replies to the view.
 */
public class FeedBackPresent extends BasePresenter<FeedBackWrapper.View> implements FeedBackWrapper.Presenter {

    public FeedBackPresent(Context context, FeedBackWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, FeedBackLogic.class)) {
            // The reply carries only a common response, and nothing from the submitted params is
            // passed back.
            mView.handleFeedback((CommonResponse) response);
        }
    }

    @Override
    public void submitFeedback(FeedBackParams params) {
        // The params are sent as the caller built them.
        request(params, FeedBackLogic.class);
    }
}
