/*
 * Forwards an ActionParams request to RequestActionDetailsLogic and, when that logic succeeds,
 * passes its reply to the view as an ActionResultResponse; errors from any logic are passed on
 * with their network flag, logic name, code and message.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestActionDetailsLogic;
import com.dravator.basic.dao.model.params.practice.ActionParams;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionDetailsWrapper;

/**
 * Sends each request of the ActionDetails screen to its logic and hands the replies to the view.
 */
public class ActionDetailsPresenter extends BasePresenter<ActionDetailsWrapper.View> implements ActionDetailsWrapper.Presenter {

    public ActionDetailsPresenter(Context context, ActionDetailsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // No filtering or mapping happens here; the view decides how to show each failure.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The logic name, not the response type, picks the branch; the cast then throws
        // ClassCastException if this logic returns another type.
        if (equalClass(logic, RequestActionDetailsLogic.class)) {
            mView.handleActionDetails((ActionResultResponse) response);
        }
    }

    @Override
    public void requestActionDetails(ActionParams actionParams) {
        request(actionParams, RequestActionDetailsLogic.class);
    }
}
