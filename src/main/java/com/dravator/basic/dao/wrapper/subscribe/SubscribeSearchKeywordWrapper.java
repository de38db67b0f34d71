/*
 * Pairs a Presenter of four void requests with a View bound to it through IBaseView that receives
 * the outcomes. Two of the requests take FollowMediaParams and two take SearchMediaItemParams.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the SubscribeSearchKeyword screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface SubscribeSearchKeywordWrapper {
    interface Presenter extends IBasePresenter {
        void requestAddSubscribe(FollowMediaParams params);
        void requestDelSubscribe(FollowMediaParams params);
        void requestMediaList(SearchMediaItemParams params);
        void requestStyleCardMedia(SearchMediaItemParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * Style-card outcomes arrive as NewsContentResult. The media list arrives as
         * SubscribeRecommendListResult, the type the recommend-list contract also returns.
         */
        void handleStyleCardMediaResult(NewsContentResult result);
        /**
         * Unlike the add and delete callbacks of SubscribeRecommendListWrapper, these also receive
         * the request's FollowMediaParams alongside the CommonResponse.
         */
        void handleAddSubscribe(CommonResponse commonResponse, FollowMediaParams params);
        void handleDelSubscribe(CommonResponse commonResponse, FollowMediaParams params);
        void handleMediaList(SubscribeRecommendListResult recommendListResult);
    }
}
