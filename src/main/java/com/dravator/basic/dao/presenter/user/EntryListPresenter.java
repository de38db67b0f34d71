/*
 * Sends the entry-list query to one logic and passes its reply to the view, with errors forwarded
 * unchanged. The presenter holds no list or page state, so each call depends only on the params
 * the caller supplies.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestEntryListLogic;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.EntryListWrapper;

/**
 * Sends each request of the EntryList screen to its logic and hands the replies to the view.
 */
public class EntryListPresenter extends BasePresenter<EntryListWrapper.View> implements EntryListWrapper.Presenter {

    public EntryListPresenter(Context context, EntryListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only replies from the entry-list logic reach the view; any other logic name is ignored.
        if (equalClass(logic, RequestEntryListLogic.class)) {
            mView.handleEntryListResult((CloudEntryListResult) response);
        }
    }

    @Override
    public void requestEntryList(CloudEntryListParams listParams) {
        // The caller's params are passed through as given.
        request(listParams, RequestEntryListLogic.class);
    }
}
