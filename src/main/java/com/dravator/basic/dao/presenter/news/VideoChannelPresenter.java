/*
 * Serves a channel screen with three calls: channel info, a news list and news properties for a
 * set of content ids. Each call goes to the inherited request with its own params and logic class,
 * and handleSuccessReply matches the logic string against those classes to cast the response and
 * call the view. Unlike the other calls, requestNewsProperties builds its params object itself
 * from a plain string.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.ChannelInfoWrapper;

/**
 * Sends each request of the ChannelInfo screen to its logic and hands the replies to the view.
 */
public class VideoChannelPresenter extends BasePresenter<ChannelInfoWrapper.View> implements ChannelInfoWrapper.Presenter {

    public VideoChannelPresenter(Context context, ChannelInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // A logic matching none of the three classes reaches no view method, and a response of
        // another type would make its cast throw ClassCastException.
        if (equalClass(logic, RequestChannelInfoLogic.class)) {
            mView.handleChannelInfo((ChannelInfoResponse) response);
        } else if (equalClass(logic, RequestNewsListLogic.class)) {
            mView.handleNewsListResponse((NewsContentResult) response);
        } else if (equalClass(logic, RequestNewsPropertiesLogic.class)) {
            mView.handleNewsProperties((NewsPropertiesResult) response);
        }
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams params) {
        request(params, RequestChannelInfoLogic.class);
    }

    @Override
    public void requestNewsList(NewsContentListParams params) {
        request(params, RequestNewsListLogic.class);
    }

    @Override
    public void requestNewsProperties(String contentIds) {
        // A fresh NewsPropertiesParams is built on each call and only its content ids are set;
        // every other field keeps whatever the class gives a new instance.
        NewsPropertiesParams requestParams = new NewsPropertiesParams();
        // The contentIds string is handed to setContentIds as given, with no split or check in
        // this method, so null or empty input is not caught here.
        requestParams.setContentIds(contentIds);
        request(requestParams, RequestNewsPropertiesLogic.class);
    }
}
