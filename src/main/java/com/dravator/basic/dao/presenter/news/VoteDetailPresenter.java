/*
 * Loads a vote's detail and fetches the vote time stamp, sending each through the inherited
 * request tagged with its logic class. handleSuccessReply compares the reply's logic string with
 * RequestVoteDetailLogic and then RequestVoteTimeStampLogic, casting the response to
 * VoteDetailResult or TimeStampResult for the matching view callback; any other logic is ignored.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.logic.news.RequestVoteTimeStampLogic;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;

/**
 * Sends each request of the VoteDetail screen to its logic and hands the replies to the view.
 */
public class VoteDetailPresenter extends BasePresenter<VoteDetailWrapper.View> implements VoteDetailWrapper.Presenter {

    public VoteDetailPresenter(Context context, VoteDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, RequestVoteDetailLogic.class)) {
            mView.handleVoteDetailResult((VoteDetailResult) response);
        } else if (equalClass(logic, RequestVoteTimeStampLogic.class)) {
            mView.handleVoteTimeStamp((TimeStampResult) response);
        }
    }

    @Override
    public void requestVoteDetailResult(VoteDetailParams params) {
        request(params, RequestVoteDetailLogic.class);
    }

    @Override
    public void requestVoteTimeStamp() {
        // The time stamp call carries no params; only the logic class is given to request, the
        // same logic the entry detail presenter uses for its time stamp.
        request(RequestVoteTimeStampLogic.class);
    }
}
