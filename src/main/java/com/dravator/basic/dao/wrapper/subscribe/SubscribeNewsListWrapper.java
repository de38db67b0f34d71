/*
 * Declares the calls for a subscription news screen: hot, search and follow lists, news by media
 * code, attention news and a recommendation list. Four lists return NewsContentResult and the
 * recommendation list returns SubscribeRecommendListResult.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the SubscribeNewsList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface SubscribeNewsListWrapper {
    interface Presenter extends IBasePresenter {
        void requestHotList(HotListParams params);
        /**
         * The search request reuses HotListParams, the same type as requestHotList, but its answer
         * goes to handleSearchListResult.
         */
        void requestSearchList(HotListParams params);
        void requestFollowList(FollowListParams params);
        /**
         * These two requests take a raw code and pageNum instead of a params object. No handler is
         * named for either of them, and handleNewsList is the one handler not named after a
         * request.
         */
        void requestMediaNewsByCode(String code, int pageNum);
        void requestAttentionNewsList(String code, int pageNum);
        /**
         * requestRecommendList takes no arguments. Its answer comes as
         * SubscribeRecommendListResult through handleRecommendListResult.
         */
        void requestRecommendList();
    }

    interface View extends IBaseView<Presenter> {
        void handleFollowListResult(NewsContentResult newsContentResult);
        void handleHotListResult(NewsContentResult newsContentResult);
        void handleSearchListResult(NewsContentResult newsContentResult);
        void handleNewsList(NewsContentResult newsContentResult);
        void handleRecommendListResult(SubscribeRecommendListResult subscribeRecommendListResult);
    }
}
