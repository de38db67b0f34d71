/*
 * Manages the street-selection view: it loads the street group list and the user's followed
 * streets, and it unfollows a street. Each call goes to its own logic, and each of the three
 * success replies has its own view method. The unfollow reply is returned together with its
 * request params. Errors pass through unchanged.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.community.CancelFollowStreetLogic;
import com.dravator.basic.dao.logic.community.RequestMyStreetListLogic;
import com.dravator.basic.dao.logic.community.RequestStreetGroupListLogic;
import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;
import com.dravator.basic.dao.model.params.community.RequestMyStreetParams;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.StreetSelectionWrapper;

/**
 * Sends each request of the StreetSelection screen to its logic and hands the replies to the view.
 */
public class StreetSelectionPresenter extends BasePresenter<StreetSelectionWrapper.View> implements StreetSelectionWrapper.Presenter {

    public StreetSelectionPresenter(Context context, StreetSelectionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // A failure of any of the three logics goes to the generic handler together with its logic
        // name.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, RequestMyStreetListLogic.class)) {
            // The followed-street and group-list replies are cast to their own response types
            // before they reach the view.
            mView.handleMyStreetListResult((StreetListResponse) response);
        } else if (equalClass(logic, RequestStreetGroupListLogic.class)) {
            mView.handleStreetGroupListResult((StreetGroupListResponse) response);
        } else if (equalClass(logic, CancelFollowStreetLogic.class)) {
            // The params sent with the unfollow request are handed back with the reply, so the
            // view can tell which street the answer is for.
            mView.handleCancelFollowStreet((CommonResponse) response, (CancelFollowCommunityParams) params);
        }
    }

    @Override
    public void requestStreetGroupList() {
        // The group list needs no params, so the overload without them is used.
        request(RequestStreetGroupListLogic.class);
    }

    @Override
    public void requestFollowedStreets(RequestMyStreetParams myStreetParams) {
        request(myStreetParams, RequestMyStreetListLogic.class);
    }

    @Override
    public void cancelFollowStreet(CancelFollowCommunityParams params) {
        // The view's params, which name the street, are sent as given and come back in the success
        // reply.
        request(params, CancelFollowStreetLogic.class);
    }
}
