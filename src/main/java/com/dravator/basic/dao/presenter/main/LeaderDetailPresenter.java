/*
 * Fetches one leader's detail: requestLeaderDetail hands its params to RequestLeaderDetailLogic
 * through request, and handleSuccessReply casts the successful reply to LeaderDetailBean and gives
 * it to the view.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestLeaderDetailLogic;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderDetailWrapper;

/**
 * Sends each request of the LeaderDetail screen to its logic and hands the replies to the view.
 */
public class LeaderDetailPresenter extends BasePresenter<LeaderDetailWrapper.View> implements LeaderDetailWrapper.Presenter {

    public LeaderDetailPresenter(Context context, LeaderDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors go to the view unchanged, with the failing logic's name.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Replies from any other logic are ignored; a reply of a type other than LeaderDetailBean
        // would throw ClassCastException at the cast.
        if (equalClass(logic, RequestLeaderDetailLogic.class)) {
            mView.handleLeaderDetail((LeaderDetailBean) response);
        }
    }

    @Override
    public void requestLeaderDetail(LeaderDetailParams leaderDetailParams) {
        // The caller builds the params; they pass to request as given.
        request(leaderDetailParams, RequestLeaderDetailLogic.class);
    }
}
