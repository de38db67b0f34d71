/*
 * Contract for a topic channel list screen. The Presenter requests the channel's articles and
 * follows or unfollows. The View receives the article list, the topic detail JSON and the follow
 * results. Each request takes one params object and returns nothing.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the TopicChannelList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface TopicChannelListWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * Cancelling and adding a follow use the same FollowMediaParams type, so the method called
         * is what chooses the operation.
         */
        void cancelFollowSubscribe(FollowMediaParams params);
        void addFollowSubscribe(FollowMediaParams params);
        void requestTopicChannel(TopicChildrenArticleParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * Both follow handlers get the FollowMediaParams back together with the CommonResponse,
         * which lets the View match each result to the item it changes.
         */
        void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams);
        void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams);
        void handleTopicChannelList(NewsContentResult newsContentResult);
        void handleTopicDetailJson(TopicDetailJsonResponse result);
    }
}
