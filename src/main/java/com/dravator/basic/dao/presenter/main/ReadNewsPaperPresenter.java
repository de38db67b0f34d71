/*
 * Asks for the latest paper period through the inherited request and hands the
 * PaperLastPeriodResult reply to the View; errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.paper.RequestLastPaperPeriodLogic;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.ReadNewsPaperWrapper;

public class ReadNewsPaperPresenter extends BasePresenter<ReadNewsPaperWrapper.View> implements ReadNewsPaperWrapper.Presenter {

    public ReadNewsPaperPresenter(Context context, ReadNewsPaperWrapper.View mView) {
        super(context, mView);
    }


    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        mView.handleError(_success, logicName, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P param) {
        // Only the last-period logic name is handled; any other reply is dropped silently.
        if (RequestLastPaperPeriodLogic.class.getName().equals(requestLogic)) {
            mView.handlePaperLastPeriod((PaperLastPeriodResult) result);
        }
    }

    @Override
    public void requestPaperLastPeriod() {
        // Uses the request overload that takes no params, since this call needs none.
        request(RequestLastPaperPeriodLogic.class);
    }
}
