/*
 * Loads news content for a list view. requestNewsList sends the params through request with
 * RequestNewsListLogic. handleSuccessReply passes the resulting NewsContentResult to the view once
 * the reply's action matches that class name. Errors reach the view through handleError with every
 * argument unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;

public class NewsListPresenter extends BasePresenter<NewsListWrapper.View> implements NewsListWrapper.Presenter {


    public NewsListPresenter(Context context, NewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String action, int code, String desc) {
        mView.handleError(isNetworkError, action, code, desc);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T result, P params) {
        // Other actions are ignored. The params argument is not consulted here, so the view
        // receives only the result, not the request it answers.
        if (RequestNewsListLogic.class.getName().equals(action)) {
            mView.handleNewsListResponse((NewsContentResult) result);
        }
    }

    @Override
    public void requestNewsList(NewsContentListParams newsContentListParams) {
        request(newsContentListParams, RequestNewsListLogic.class);
    }
}
