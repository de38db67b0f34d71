/*
 * The view asks for the grouped street list, for the streets it follows and to unfollow one
 * street. Each request has its own handle callback on the view, and that callback receives the
 * response object for the request.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;
import com.dravator.basic.dao.model.params.community.RequestMyStreetParams;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the StreetSelection screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface StreetSelectionWrapper {
    interface Presenter extends IBasePresenter {
        void requestStreetGroupList();
        void requestFollowedStreets(RequestMyStreetParams myStreetParams);
        void cancelFollowStreet(CancelFollowCommunityParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleMyStreetListResult(StreetListResponse response);
        void handleStreetGroupListResult(StreetGroupListResponse response);
        /**
         * The params sent to cancelFollowStreet come back beside the response, so the view can
         * tell which street the result is for without storing that itself.
         */
        void handleCancelFollowStreet(CommonResponse response, CancelFollowCommunityParams params);
    }
}
