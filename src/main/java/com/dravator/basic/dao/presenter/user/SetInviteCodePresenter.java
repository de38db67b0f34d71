/*
 * Hands invite-code requests to SetInviteCodeLogic through the base presenter's request, and
 * passes the outcome to the view. A success reply is recognised by comparing its logic against
 * SetInviteCodeLogic, and errors go straight through, so the view gets either a result callback or
 * handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.SetInviteCodeLogic;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.SetInviteCodeWrapper;

/**
 * Sends each request of the SetInviteCode screen to its logic and hands the replies to the view.
 */
public class SetInviteCodePresenter extends BasePresenter<SetInviteCodeWrapper.View> implements SetInviteCodeWrapper.Presenter {

    public SetInviteCodePresenter(Context context, SetInviteCodeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Forwarded unchanged, network flag included, so the view decides how to react to a
        // network or server error.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // A reply from any other logic falls through and is ignored.
        if (equalClass(logic, SetInviteCodeLogic.class)) {
            // The cast holds only while this logic replies with a CommonResponse; any other type
            // throws ClassCastException here.
            mView.handleSetInviteCodeResult((CommonResponse) response);
        }
    }

    @Override
    public void setInviteCode(SetInviteCodeParams params) {
        // The class given here is the key handleSuccessReply matches on, so the two must name the
        // same logic.
        request(params, SetInviteCodeLogic.class);
    }
}
