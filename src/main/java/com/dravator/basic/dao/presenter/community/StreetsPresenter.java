/*
 * Lists the streets of one group and follows a street for the streets view. Each call sends the
 * caller's params to its logic. The follow reply comes back together with the params that were
 * sent. Errors pass through unchanged.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.community.AddFollowStreetLogic;
import com.dravator.basic.dao.logic.community.RequestGroupStreetListLogic;
import com.dravator.basic.dao.model.params.community.FollowCommunityParams;
import com.dravator.basic.dao.model.params.community.RequestGroupStreetListParams;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.StreetsWrapper;

/**
 * Sends each request of the Streets screen to its logic and hands the replies to the view.
 */
public class StreetsPresenter extends BasePresenter<StreetsWrapper.View> implements StreetsWrapper.Presenter {

    public StreetsPresenter(Context context, StreetsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Failures are not told apart here; the view gets the logic name to do that.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, RequestGroupStreetListLogic.class)) {
            // The group's street list is handed on as a StreetListResponse.
            mView.handleGroupStreetListResult((StreetListResponse) response);
        } else if (equalClass(logic, AddFollowStreetLogic.class)) {
            // The reply is a plain CommonResponse, so the request's params go with it to show
            // which street was followed.
            mView.handleFollowStreet((CommonResponse) response, (FollowCommunityParams) params);
        }
    }

    @Override
    public void requestGroupStreetList(RequestGroupStreetListParams streetListParams) {
        // Which group is listed depends only on the caller's params.
        request(streetListParams, RequestGroupStreetListLogic.class);
    }

    @Override
    public void addFollowStreet(FollowCommunityParams params) {
        // The params sent here are the same object that handleFollowStreet receives on success.
        request(params, AddFollowStreetLogic.class);
    }
}
