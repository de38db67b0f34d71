/*
 * Loads a media service list with CommonParams through MediaServiceLogic and passes the
 * MediaServiceListResponse reply to handleGetMediaService on the view; errors are forwarded
 * unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.MediaServiceLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthPermissionWrapper;

/**
 * Sends each request of the AuthPermission screen to its logic and hands the replies to the view.
 */
public class AuthPermissionPresenter extends BasePresenter<AuthPermissionWrapper.View> implements AuthPermissionWrapper.Presenter {

    public AuthPermissionPresenter(Context context, AuthPermissionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only MediaServiceLogic is matched, so any reply under another logic name reaches no
        // callback. The cast throws ClassCastException if the reply is not a
        // MediaServiceListResponse.
        if (equalClass(logic, MediaServiceLogic.class)) {
            mView.handleGetMediaService((MediaServiceListResponse) response);
        }
    }

    @Override
    public void getMediaService(CommonParams newCommonParams) {
        // The params go to request() as given, paired with MediaServiceLogic.
        request(newCommonParams, MediaServiceLogic.class);
    }
}
