/*
 * Handles two requests: sending a code and retrieving a password, each through its own logic with
 * a separate view callback. No state links the two steps, so anything the second request needs
 * from the first must be in the params the view builds. Errors from either step go to the view
 * unchanged, with the logic name.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.RetrievePwdLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.FindPwdWrapper;

/**
 * Sends each request of the FindPwd screen to its logic and hands the replies to the view.
 */
public class FindPwdPresenter extends BasePresenter<FindPwdWrapper.View> implements FindPwdWrapper.Presenter {

    public FindPwdPresenter(Context context, FindPwdWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Both replies are CommonResponse; only the logic name tells them apart, which is why each
        // goes to its own callback.
        if (equalClass(logic, SendCodeLogic.class)) {
            mView.handleSendCodeResult((CommonResponse) response);
        } else if (equalClass(logic, RetrievePwdLogic.class)) {
            mView.handleRetrieveResult((CommonResponse) response);
        }
    }

    @Override
    public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
    }

    @Override
    public void retrievePwd(RetrievePwdParams params) {
        // The presenter does not check that sendCode ran first; that order is the view's
        // responsibility.
        request(params, RetrievePwdLogic.class);
    }
}
