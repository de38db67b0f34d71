/*
 * Declares what a topic channel detail screen can ask for and what it receives. The Presenter
 * exposes a single request. The View accepts six kinds of result: live program lists, topic detail
 * in two forms, channel article lists, and follow and unfollow outcomes.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the TopicChannelDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface TopicChannelDetailWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * The boolean is passed together with the params on every call, and its effect is left to
         * the implementing presenter.
         */
        void requestTopicDetail(boolean isLoadCache, TopicArticleParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleNewsLiveProgramList(NewsLiveProgramResponse result);
        void handleTopicDetail(NewsDetailResult result);
        void handleTopicDetailJson(TopicDetailJsonResponse result);
        void handleTopicChannel(TopicChannelArticleListResponse result);
        /**
         * Follow results carry the FollowMediaParams alongside the CommonResponse, so the View can
         * tell which item a response concerns.
         */
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
    }
}
