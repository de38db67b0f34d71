/*
 * Requests the online live report list with ReportParams and returns it to the view, fixing up the
 * page number on the way. handleSuccessReply needs both the result and the original params, so it
 * can copy the requested page into a result that lacks one. Errors go to the view untouched.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestReportListLogic;
import com.dravator.basic.dao.model.params.live.ReportParams;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveOnlineWrapper;

public class LiveOnLinePresenter extends BasePresenter<LiveOnlineWrapper.View> implements LiveOnlineWrapper.Presenter {

    public LiveOnLinePresenter(Context context, LiveOnlineWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String action, int code, String desc) {
        mView.handleError(isNetworkError, action, code, desc);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T result, P params) {
        if (RequestReportListLogic.class.getName().equals(action)) {
            LiveReportListResult listResult = (LiveReportListResult) result;
            ReportParams reportParams = (ReportParams) params;
            // A page number of zero or below counts as missing. A reply with pageNum 0 to a
            // request for page 3 reaches the view with pageNum 3, while a reply carrying 2 keeps
            // 2.
            if (listResult.getPageNum() <= 0){
                listResult.setPageNum(reportParams.getPageNum());
            }
            mView.handleLiveReportList(listResult);
        }
    }

    @Override
    public void requestLiveReportList(ReportParams reportParams) {
        request(reportParams, RequestReportListLogic.class);
    }
}
