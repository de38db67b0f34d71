/*
 * Requests a review list with AuthInfoParams through AuthInfoListLogic and hands the
 * AuthInfoResponse to the view's handleReviewList; errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.AuthInfoListLogic;
import com.dravator.basic.dao.model.params.subscribe.AuthInfoParams;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthInfoWrapper;

/**
 * Sends each request of the AuthInfo screen to its logic and hands the replies to the view.
 */
public class AuthInfoPresenter extends BasePresenter<AuthInfoWrapper.View> implements AuthInfoWrapper.Presenter {

    public AuthInfoPresenter(Context context, AuthInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The single branch means any reply not tagged AuthInfoListLogic is dropped. The cast
        // throws ClassCastException on a reply of another type.
        if (equalClass(logic, AuthInfoListLogic.class)) {
            mView.handleReviewList((AuthInfoResponse) response);
        }
    }

    @Override
    public void requestReviewList(AuthInfoParams params) {
        // The params go to request() unchanged; this presenter adds nothing to them.
        request(params, AuthInfoListLogic.class);
    }
}
