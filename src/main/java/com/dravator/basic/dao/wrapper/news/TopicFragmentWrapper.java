/*
 * Contract for a topic fragment that loads a topic list and follows or unfollows topics. The list
 * result comes back as a TopicDetailJsonResponse. Each follow change comes back as a
 * CommonResponse paired with the params that were sent.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the TopicFragment screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface TopicFragmentWrapper {
    interface Presenter extends IBasePresenter {
        void requestTopicResult(TopicListParams listParams);
        /**
         * Following and unfollowing share the FollowMediaParams type, and the View later receives
         * it again with the response.
         */
        void cancelFollowSubscribe(FollowMediaParams baseParams);
        void addFollowSubscribe(FollowMediaParams baseParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleTopicResult(TopicDetailJsonResponse response);
        void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams baseParams);
        void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams baseParams);
    }
}
