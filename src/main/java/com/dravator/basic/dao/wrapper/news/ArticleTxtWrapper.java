/*
 * Pairs a presenter that requests article text info with a view that receives a
 * GetArticlesTxtInfoResponse. NewsDetailActivityWrapper declares the same request with the same
 * params and response types.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ArticleTxtWrapper {
    interface Presenter extends IBasePresenter {
        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);
    }

    interface View extends IBaseView<ArticleTxtWrapper.Presenter> {
        void handleArticlesTxtInfoResult(GetArticlesTxtInfoResponse result);
    }
}
