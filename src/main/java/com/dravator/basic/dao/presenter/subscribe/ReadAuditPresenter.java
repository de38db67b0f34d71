/*
 * Sends the read audit request through the base class request with ReadAuditLogic and passes a
 * matching reply to the view as a ReadAuditResponse. Errors are forwarded to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.ReadAuditLogic;
import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.ReadAuditWrapper;

/**
 * Sends each request of the ReadAudit screen to its logic and hands the replies to the view.
 */
public class ReadAuditPresenter extends BasePresenter<ReadAuditWrapper.View> implements ReadAuditWrapper.Presenter {

    public ReadAuditPresenter(Context context, ReadAuditWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only replies whose logic name matches ReadAuditLogic reach the view; anything else is
        // dropped silently.
        if (equalClass(logic, ReadAuditLogic.class)) {
            mView.handleReadAudit((ReadAuditResponse) response);
        }
    }

    @Override
    public void requestReadAudit(ReadAuditParams params) {
        // The params object is passed along as given; this class does not check it before sending.
        request(params, ReadAuditLogic.class);
    }
}
