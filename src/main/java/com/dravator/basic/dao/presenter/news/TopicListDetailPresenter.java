/*
 * Gathers eight calls for the TopicListDetail screen: follow and unfollow a media, load topic
 * detail JSON, load a live program list, and add or cancel praise both for news and for media.
 * Each public method passes its params and a logic class to the inherited request, and
 * handleSuccessReply compares the reply's logic string against all eight classes in one if-else
 * chain to pick the callback. The two praise pairs share callbacks, so the view sees news and
 * media praise replies the same way. Failures of any of the eight calls go to the view's
 * handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper;

/**
 * Sends each request of the TopicListDetail screen to its logic and hands the replies to the view.
 */
public class TopicListDetailPresenter extends BasePresenter<TopicListDetailWrapper.View> implements TopicListDetailWrapper.Presenter {

    public TopicListDetailPresenter(Context context, TopicListDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, DelFollowMediaLogic.class)) {
            // The follow and unfollow callbacks also receive the reply's params cast to
            // FollowMediaParams, next to the CommonResponse.
            mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (equalClass(logic, FollowMediaLogic.class)) {
            mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (equalClass(logic, RequestTopicDetailJsonLogic.class)) {
            mView.handleTopicDetailJson((TopicDetailJsonResponse) response);
        } else if (equalClass(logic, NewsLiveProgramLogic.class)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        } else if (equalClass(logic, NewsCancelPraiseLogic.class)) {
            // News cancel and media cancel both land in handleCancelPraise with a NewsPraiseBean,
            // and the two add logics both land in handleAddPraise, so the callback alone does not
            // say whether news or media was praised.
            mView.handleCancelPraise((NewsPraiseBean) response);
        } else if (equalClass(logic, NewsAddPraiseLogic.class)) {
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (equalClass(logic, MediaDelPraiseLogic.class)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
        } else if (equalClass(logic, MediaAddPraiseLogic.class)) {
            mView.handleAddPraise((NewsPraiseBean) response);
        }
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams followMediaParams) {
        request(followMediaParams, DelFollowMediaLogic.class);
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams followMediaParams) {
        request(followMediaParams, FollowMediaLogic.class);
    }

    @Override
    public void requestTopicDetail(boolean isRefresh, TopicArticleParams params) {
        // Only the params and the logic class reach request; the reply arrives later through
        // handleTopicDetailJson or handleError.
        request(params, RequestTopicDetailJsonLogic.class);
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        request(params, NewsLiveProgramLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams newsAddPraiseParams) {
        // Cancelling news praise takes the same NewsAddPraiseParams type as adding it; only the
        // logic class, NewsCancelPraiseLogic here, decides which call is made.
        request(newsAddPraiseParams, NewsCancelPraiseLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams newsAddPraiseParams) {
        request(newsAddPraiseParams, NewsAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        // Media praise calls use AddPraiseParams instead of NewsAddPraiseParams, but their replies
        // are still cast to NewsPraiseBean.
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }
}
