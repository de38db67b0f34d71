/*
 * Two requests go through the inherited request: the app download page, which has no params, and
 * the invite info, which uses GetInviteInfoParams. handleSuccessReply casts each reply to its
 * result type and calls the matching view method. Failures go straight to handleError on the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.GetDownloadPageLogic;
import com.dravator.basic.dao.logic.user.GetInviteInfoLogic;
import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PromotionWrapper;

/**
 * Sends each request of the Promotion screen to its logic and hands the replies to the view.
 */
public class PromotionPresenter extends BasePresenter<PromotionWrapper.View> implements PromotionWrapper.Presenter {

    public PromotionPresenter(Context context, PromotionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, GetInviteInfoLogic.class)) {
            mView.handleInviteInfo((GetInviteInfoResponse) response);
        } else if (equalClass(logic, GetDownloadPageLogic.class)) {
            // The download page reply arrives as GetDownloadPageResult and is handed to a callback
            // named for an app URL result.
            mView.handleRequestAppUrlResult((GetDownloadPageResult) response);
        }
    }

    @Override
    public void requestAppUrl() {
        // This uses the overload of request that takes only a logic class, because this call needs
        // no params.
        request(GetDownloadPageLogic.class);
    }

    @Override
    public void requestInviteInfo(GetInviteInfoParams params) {
        // The invite info reply is later matched by GetInviteInfoLogic and cast to
        // GetInviteInfoResponse.
        request(params, GetInviteInfoLogic.class);
    }
}
