/*
 * Declares the calls for a screen that lists media by group and lets the user follow or unfollow
 * them. The group list is fetched by code and the media of a group through requestGroupMediaList.
 * Follow and unfollow answers carry back the params that were sent.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the SubscribeMore screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface SubscribeMoreWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * Both follow calls take FollowMediaParams. The same object is handed back to the matching
         * View handler.
         */
        void requestDelSubscribe(FollowMediaParams params);
        void requestAddSubscribe(FollowMediaParams params);
        void requestGroupMediaList(MediaItemListParams params);
        void requestGroupListByCode(GetGroupListByCodeParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * The returned mediaParams let the view find which media item to update, even when several
         * follow or unfollow requests are outstanding.
         */
        void handleAddSubscribe(CommonResponse response, FollowMediaParams mediaParams);
        void handleDelSubscribe(CommonResponse response, FollowMediaParams mediaParams);
        void handleGroupListByCode(MediaGroupListResult result);
        /**
         * This handler answers requestGroupMediaList despite the extra "ByCode" in its name, and
         * it takes SubscribeRecommendListResult.
         */
        void handleGroupMediaListByCode(SubscribeRecommendListResult result);
    }
}
