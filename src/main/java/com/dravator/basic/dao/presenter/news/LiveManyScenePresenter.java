/*
 * Passes live-report-list requests from the view to the request machinery of BasePresenter and
 * routes the reply back to the view. requestLiveReportList starts a request with
 * RequestLiveReportListLogic. handleSuccessReply recognises the reply by that class's name and
 * hands the cast result to the view. handleError forwards failures unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestLiveReportListLogic;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveManySceneWrapper;

public class LiveManyScenePresenter extends BasePresenter<LiveManySceneWrapper.View> implements LiveManySceneWrapper.Presenter {


    public LiveManyScenePresenter(Context context, LiveManySceneWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String action, int code, String desc) {
        mView.handleError(isNetworkError, action, code, desc);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T result, P params) {
        // A reply whose action is any other string is dropped without reaching the view.
        if (RequestLiveReportListLogic.class.getName().equals(action)) {
            mView.handleLiveReportList((LiveReportListResult) result);
        }
    }

    @Override
    public void requestLiveReportList(LiveReportParams reportParams) {
        request(reportParams, RequestLiveReportListLogic.class);
    }
}
