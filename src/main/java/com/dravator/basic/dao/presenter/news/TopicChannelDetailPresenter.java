/*
 * Loads a topic's detail through RequestTopicDetailJsonLogic and hands a successful
 * TopicDetailJsonResponse to the view, while every failure goes unchanged to the view's
 * handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper;

/**
 * Sends each request of the TopicChannelDetail screen to its logic and hands the replies to the view.
 */
public class TopicChannelDetailPresenter extends BasePresenter<TopicChannelDetailWrapper.View> implements TopicChannelDetailWrapper.Presenter {

    public TopicChannelDetailPresenter(Context context, TopicChannelDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only the one logic class is checked; a reply tagged with any other logic reaches no view
        // method.
        if (equalClass(logic, RequestTopicDetailJsonLogic.class)) {
            mView.handleTopicDetailJson((TopicDetailJsonResponse) response);
        }
    }

    @Override
    public void requestTopicDetail(boolean isLoadCache, TopicArticleParams params) {
        // Only the params and the logic class go to request; the view learns of the result through
        // handleTopicDetailJson or handleError, not through a return value.
        request(params, RequestTopicDetailJsonLogic.class);
    }
}
