/*
 * Requests a media list with FollowMediaListParams through RequestFollowMediaLogic and passes the
 * SubscribeRecommendListResult reply to handleFollowMediaList; errors reach the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.RequestFollowMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.FollowMediaListWrapper;

/**
 * Sends each request of the FollowMediaList screen to its logic and hands the replies to the view.
 */
public class FollowMediaListPresenter extends BasePresenter<FollowMediaListWrapper.View> implements FollowMediaListWrapper.Presenter {

    public FollowMediaListPresenter(Context context, FollowMediaListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // This is the one branch, so replies under any other logic name are ignored. The cast
        // throws ClassCastException if the reply is not a SubscribeRecommendListResult.
        if (equalClass(logic, RequestFollowMediaLogic.class)) {
            mView.handleFollowMediaList((SubscribeRecommendListResult) response);
        }
    }

    @Override
    public void requestFollowMediaList(FollowMediaListParams params) {
        // The params go to request() as given, paired with RequestFollowMediaLogic.
        request(params, RequestFollowMediaLogic.class);
    }
}
