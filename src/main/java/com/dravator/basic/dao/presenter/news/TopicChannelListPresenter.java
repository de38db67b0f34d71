/*
 * Drives three calls for the topic channel list: unfollowing a media, following it, and loading
 * the child article list. Each call goes to the inherited request with its params and logic class,
 * and handleSuccessReply later matches the logic string against those three classes to pick the
 * view method. Both follow replies reach the view together with the reply's params cast to
 * FollowMediaParams, next to the CommonResponse.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicChildrenArticleListLogic;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper;

/**
 * Sends each request of the TopicChannelList screen to its logic and hands the replies to the view.
 */
public class TopicChannelListPresenter extends BasePresenter<TopicChannelListWrapper.View> implements TopicChannelListWrapper.Presenter {

    public TopicChannelListPresenter(Context context, TopicChannelListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The params cast assumes that follow and unfollow replies carry a FollowMediaParams;
        // other params, or a response that is not a CommonResponse, would make the cast throw
        // ClassCastException.
        if (equalClass(logic, DelFollowMediaLogic.class)) {
            mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (equalClass(logic, FollowMediaLogic.class)) {
            mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (equalClass(logic, RequestTopicChildrenArticleListLogic.class)) {
            // The article list arrives as NewsContentResult, the same type the channel and
            // NewPolitic screens receive for their lists.
            mView.handleTopicChannelList((NewsContentResult) response);
        }
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestTopicChannel(TopicChildrenArticleParams params) {
        request(params, RequestTopicChildrenArticleListLogic.class);
    }
}
