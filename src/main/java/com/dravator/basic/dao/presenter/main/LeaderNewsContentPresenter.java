/*
 * Loads the content of a leader news item: requestLeaderNewsContent hands its params to
 * RequestLeaderNewsContentLogic through request, and the successful reply comes back through
 * handleSuccessReply as a NewsContentResult for the view.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestLeaderNewsContentLogic;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderNewsContentWrapper;

/**
 * Sends each request of the LeaderNewsContent screen to its logic and hands the replies to the view.
 */
public class LeaderNewsContentPresenter extends BasePresenter<LeaderNewsContentWrapper.View> implements LeaderNewsContentWrapper.Presenter {

    public LeaderNewsContentPresenter(Context context, LeaderNewsContentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors go to the view unchanged, with the failing logic's name.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only RequestLeaderNewsContentLogic replies are forwarded; the cast expects a
        // NewsContentResult, and any other logic is ignored.
        if (equalClass(logic, RequestLeaderNewsContentLogic.class)) {
            mView.handleLeaderNewsContent((NewsContentResult) response);
        }
    }

    @Override
    public void requestLeaderNewsContent(LeaderNewsContentParams params) {
        // The params pass to request exactly as the caller built them.
        request(params, RequestLeaderNewsContentLogic.class);
    }
}
