/*
 * Loads the leader home's channel list: requestFirstLeaderChannel sends a default
 * LeaderChannelParam to RequestLeaderChannelLogic, and the reply returns through
 * handleSuccessReply as a LeaderChannelListResult for handleFirstLeaderChannel.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestLeaderChannelLogic;
import com.dravator.basic.dao.model.params.main.LeaderChannelParam;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;

/**
 * Sends each request of the LeaderHome screen to its logic and hands the replies to the view.
 */
public class LeaderHomePresenter extends BasePresenter<LeaderHomeWrapper.View> implements LeaderHomeWrapper.Presenter {

    public LeaderHomePresenter(Context context, LeaderHomeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors reach the view unchanged.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only the channel logic's reply is forwarded; the cast expects a LeaderChannelListResult.
        if (equalClass(logic, RequestLeaderChannelLogic.class)) {
            mView.handleFirstLeaderChannel((LeaderChannelListResult) response);
        }
    }

    @Override
    public void requestFirstLeaderChannel() {
        // The request takes no input from the caller, so a new default LeaderChannelParam is built
        // on every call rather than shared between calls.
        LeaderChannelParam requestParams = new LeaderChannelParam();
        request(requestParams, RequestLeaderChannelLogic.class);
    }
}
