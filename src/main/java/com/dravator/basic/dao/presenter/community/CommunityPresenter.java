/*
 * Drives the community home view: channel and child-plate lists, the specified street, and
 * following or unfollowing streets. Each call sends its params, or none, to one logic. Only three
 * logics have a success branch here: CommunityChannelLogic, ChildPlateLogic and
 * RequestSpecifyStreetLogic. Success replies from the other five logics end in handleSuccessReply
 * without a view call. Channel failures go to a dedicated view method, and all other failures go
 * to the generic handler.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.community.AddFollowStreetLogic;
import com.dravator.basic.dao.logic.community.CancelFollowStreetLogic;
import com.dravator.basic.dao.logic.community.ChildPlateLogic;
import com.dravator.basic.dao.logic.community.CommunityChannelLogic;
import com.dravator.basic.dao.logic.community.RequestGroupStreetListLogic;
import com.dravator.basic.dao.logic.community.RequestMyStreetListLogic;
import com.dravator.basic.dao.logic.community.RequestSpecifyStreetLogic;
import com.dravator.basic.dao.logic.community.RequestStreetGroupListLogic;
import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;
import com.dravator.basic.dao.model.params.community.CommunityChannelParams;
import com.dravator.basic.dao.model.params.community.FollowCommunityParams;
import com.dravator.basic.dao.model.params.community.RequestGroupStreetListParams;
import com.dravator.basic.dao.model.params.community.RequestMyStreetParams;
import com.dravator.basic.dao.model.params.community.RequestSpecifyStreetParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelListResponse;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.CommunityWrapper;

/**
 * Sends each request of the Community screen to its logic and hands the replies to the view.
 */
public class CommunityPresenter extends BasePresenter<CommunityWrapper.View> implements CommunityWrapper.Presenter {

    public CommunityPresenter(Context context, CommunityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // A channel-list failure goes only to setCommunityChannelErrpr; its code, message and
        // network flag are not passed on, and the generic handler is not called.
        if (equalClass(logic, CommunityChannelLogic.class)) {
            mView.setCommunityChannelErrpr();
            return;
        }
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, CommunityChannelLogic.class)) {
            // Channel and child-plate replies share the CommunityChannelListResponse type, but
            // each fills a different list in the view.
            mView.setCommunityChannelList(((CommunityChannelListResponse) response).getList());
        } else if (equalClass(logic, ChildPlateLogic.class)) {
            mView.setBbsChannelList(((CommunityChannelListResponse) response).getList());
        } else if (equalClass(logic, RequestSpecifyStreetLogic.class)) {
            // Only the obj of the street reply reaches the view.
            mView.handleOptimalStreet(((SpecifyStreetResponse) response).getObj());
        }
    }

    @Override
    public void requestStreetGroupList() {
        // This overload sends the logic without any params.
        request(RequestStreetGroupListLogic.class);
    }

    @Override
    public void requestFollowedStreets(RequestMyStreetParams myStreetParams) {
        request(myStreetParams, RequestMyStreetListLogic.class);
    }

    @Override
    public void cancelFollowStreet(CancelFollowCommunityParams params) {
        request(params, CancelFollowStreetLogic.class);
    }

    @Override
    public void requestGroupStreetList(RequestGroupStreetListParams streetListParams) {
        request(streetListParams, RequestGroupStreetListLogic.class);
    }

    @Override
    public void addFollowStreet(FollowCommunityParams params) {
        request(params, AddFollowStreetLogic.class);
    }

    @Override
    public void requestStreets(RequestSpecifyStreetParams params) {
        // The reply goes to handleOptimalStreet.
        request(params, RequestSpecifyStreetLogic.class);
    }

    @Override
    public void requestChildPlateResult(CommunityChannelParams params) {
        // The reply fills setBbsChannelList; a failure takes the generic error path, unlike the
        // channel list.
        request(params, ChildPlateLogic.class);
    }

    @Override
    public void requestCommunityListResult(CommunityChannelParams params) {
        // Despite its name, this method sends CommunityChannelLogic; the reply fills the channel
        // list, and a failure goes to setCommunityChannelErrpr.
        request(params, CommunityChannelLogic.class);
    }
}
