/*
 * Fetches a group list through AuthGroupLogic with CommonParams and passes the AuthGroupListBean
 * reply to the view's handleGetGroup; errors reach the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.AuthGroupLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthGroupWrapper;

/**
 * Sends each request of the AuthGroup screen to its logic and hands the replies to the view.
 */
public class AuthGroupPresenter extends BasePresenter<AuthGroupWrapper.View> implements AuthGroupWrapper.Presenter {

    public AuthGroupPresenter(Context context, AuthGroupWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only AuthGroupLogic is matched. The cast throws ClassCastException if the reply is not
        // an AuthGroupListBean.
        if (equalClass(logic, AuthGroupLogic.class)) {
            mView.handleGetGroup((AuthGroupListBean) response);
        }
    }

    @Override
    public void getGroup(CommonParams commonParams) {
        // CommonParams is the same params type that AuthPermissionPresenter sends to
        // MediaServiceLogic; here it goes to AuthGroupLogic.
        request(commonParams, AuthGroupLogic.class);
    }
}
