/*
 * Requests a video news list through RequestVideoNewsListLogic and passes a successful
 * NewsVideoListResult to the view, sending every failure to the view's handleError unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestVideoNewsListLogic;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.VideoListWrapper;

/**
 * Sends each request of the VideoList screen to its logic and hands the replies to the view.
 */
public class VideoListPresenter extends BasePresenter<VideoListWrapper.View> implements VideoListWrapper.Presenter {

    /**
     * mView is not declared in this class, so the field the callbacks below use comes from
     * BasePresenter, which gets this context and view.
     */
    public VideoListPresenter(Context context, VideoListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only this one logic is recognised; a reply tagged with any other logic is ignored, and a
        // response of another type would make the cast throw ClassCastException.
        if (equalClass(logic, RequestVideoNewsListLogic.class)) {
            mView.handleVideoNewsList((NewsVideoListResult) response);
        }
    }

    @Override
    public void requestVideoNewsList(VideoNewsParams params) {
        request(params, RequestVideoNewsListLogic.class);
    }
}
