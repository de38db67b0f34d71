/*
 * Loads an article's text: requestArticlesTxtInfo hands its params to GetArticlesTxtInfoLogic
 * through request, and the successful reply comes back through handleSuccessReply as a
 * GetArticlesTxtInfoResponse for the view.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.ArticleTxtWrapper;

/**
 * Sends each request of the ArticleTxt screen to its logic and hands the replies to the view.
 */
public class ArticleTxtPresenter extends BasePresenter<ArticleTxtWrapper.View> implements ArticleTxtWrapper.Presenter {

    public ArticleTxtPresenter(Context context, ArticleTxtWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors reach the view unchanged, with the failing logic's name.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only GetArticlesTxtInfoLogic replies are forwarded; any other logic is ignored, and the
        // cast expects a GetArticlesTxtInfoResponse.
        if (equalClass(logic, GetArticlesTxtInfoLogic.class)) {
            mView.handleArticlesTxtInfoResult((GetArticlesTxtInfoResponse) response);
        }
    }

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        // The params pass to request exactly as the caller built them.
        request(params, GetArticlesTxtInfoLogic.class);
    }
}
