package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the TopicDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface TopicDetailWrapper {
    interface Presenter extends IBasePresenter {
        void requestTopicDetail(TopicArticleParams topicArticleParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleTopicDetail(NewsDetailResult newsDetailResult);
        void handleTopicDetailJson(TopicDetailJsonResponse detailJsonResponse);
    }
}
