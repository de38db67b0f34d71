/*
 * Starts the entry detail load and the time stamp fetch through the inherited request method, each
 * tagged with its logic class, and sorts the replies back out by that class. handleSuccessReply
 * gets the logic as a string and compares it with each class in turn to choose the view callback
 * and the response type to cast to. handleError does no sorting, so the view must read the logic
 * string itself to tell which call failed.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.logic.news.RequestVoteTimeStampLogic;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;

/**
 * Sends each request of the EntryDetail screen to its logic and hands the replies to the view.
 */
public class EntryDetailPresenter extends BasePresenter<EntryDetailWrapper.View> implements EntryDetailWrapper.Presenter {

    public EntryDetailPresenter(Context context, EntryDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, RequestEntryDetailLogic.class)) {
            mView.handleEntryDetailResult((EntryDetailResult) response);
        } else if (equalClass(logic, RequestVoteTimeStampLogic.class)) {
            mView.handleEntryTimeStamp((TimeStampResult) response);
        }
    }

    @Override
    public void requestEntryDetailResult(EntryDetailParams params) {
        request(params, RequestEntryDetailLogic.class);
    }

    @Override
    public void requestVoteTimeStamp() {
        // Uses the request overload that takes only a logic class, so no params object goes with
        // this call.
        request(RequestVoteTimeStampLogic.class);
    }
}
