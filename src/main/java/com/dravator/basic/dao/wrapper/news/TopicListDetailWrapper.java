/*
 * Describes a topic detail screen that loads topic content and live programs and lets the user
 * follow topics and praise items. Each request takes a params object and returns nothing, and each
 * outcome arrives through a View handler. Follow outcomes come paired with their
 * FollowMediaParams, and the View's praise handlers take a NewsPraiseBean.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the TopicListDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface TopicListDetailWrapper {
    interface Presenter extends IBasePresenter {
        void cancelFollowSubscribe(FollowMediaParams followMediaParams);
        void addFollowSubscribe(FollowMediaParams followMediaParams);
        /**
         * The boolean travels with the params on every detail request, and its effect is left to
         * the implementing presenter.
         */
        void requestTopicDetail(boolean isRefresh, TopicArticleParams params);
        void requestLiveProgram(NewsLiveProgramParams params);
        /**
         * Praise comes in two pairs. cancelPraise and addPraise take NewsAddPraiseParams, while
         * mediaDelPraise and mediaAddPraise take AddPraiseParams from the subscribe package.
         */
        void cancelPraise(NewsAddPraiseParams newsAddPraiseParams);
        void addPraise(NewsAddPraiseParams newsAddPraiseParams);
        void mediaDelPraise(AddPraiseParams params);
        void mediaAddPraise(AddPraiseParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * The follow handlers receive the FollowMediaParams back, so the View can match a response
         * to the topic whose follow state it changed.
         */
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams followMediaParams);
        void handleAddPraise(NewsPraiseBean newsPraiseBean);
        void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams);
        void handleCancelPraise(NewsPraiseBean newsPraiseBean);
        void handleNewsLiveProgramList(NewsLiveProgramResponse response);
        void handleTopicDetail(NewsDetailResult newsDetailResult);
        void handleTopicDetailJson(TopicDetailJsonResponse jsonResponse);
        void handleTopicList(NewsContentResult newsContentResult);
    }
}
