/*
 * Loads a topic list and follows or unfollows a media for the TopicFragment screen. Each public
 * method hands its params and a logic class to the inherited request; handleSuccessReply matches
 * the returned logic string against RequestTopicListLogic, DelFollowMediaLogic and
 * FollowMediaLogic in that order and calls the matching view method. The topic list reply is cast
 * to TopicDetailJsonResponse, the same type the topic detail screens receive.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicListLogic;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper;

/**
 * Sends each request of the TopicFragment screen to its logic and hands the replies to the view.
 */
public class TopicFragmentPresenter extends BasePresenter<TopicFragmentWrapper.View> implements TopicFragmentWrapper.Presenter {

    public TopicFragmentPresenter(Context context, TopicFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Failures carry no response object, only the flag, the logic string, a code and a
        // message, and all four go to the view unchanged.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, RequestTopicListLogic.class)) {
            mView.handleTopicResult((TopicDetailJsonResponse) response);
        } else if (equalClass(logic, DelFollowMediaLogic.class)) {
            // Follow and unfollow callbacks get the params too, cast to FollowMediaParams, next to
            // the CommonResponse; a logic matching none of the three classes reaches no view
            // method.
            mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (equalClass(logic, FollowMediaLogic.class)) {
            mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        }
    }

    @Override
    public void requestTopicResult(TopicListParams listParams) {
        request(listParams, RequestTopicListLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams baseParams) {
        request(baseParams, DelFollowMediaLogic.class);
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams baseParams) {
        request(baseParams, FollowMediaLogic.class);
    }
}
