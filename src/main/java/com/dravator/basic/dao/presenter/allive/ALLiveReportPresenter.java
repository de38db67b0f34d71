/*
 * Submits a report from the live-report view. The caller's ALAddInformParams go to AddinformLogic,
 * and the success reply reaches the view as a plain CommonResponse. Errors are passed on
 * unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.AddinformLogic;
import com.dravator.basic.dao.model.params.allive.ALAddInformParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALLiveReportWrapper;

/**
 * Sends each request of the ALLiveReport screen to its logic and hands the replies to the view.
 */
public class ALLiveReportPresenter extends BasePresenter<ALLiveReportWrapper.View> implements ALLiveReportWrapper.Presenter {

    public ALLiveReportPresenter(Context context, ALLiveReportWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // All failures, including a failed report, go to the view's generic handler.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The reply is only a CommonResponse, so the view learns that the report succeeded but
        // gets no report-specific data.
        if (equalClass(logic, AddinformLogic.class)) {
            mView.handlePostReportInfo((CommonResponse) response);
        }
    }

    @Override
    public void postReportInfo(ALAddInformParams params) {
        // The params are sent as built by the view.
        request(params, AddinformLogic.class);
    }
}
