/*
 * Contract for a news detail activity. The presenter loads detail and article-text data and adds
 * or removes praise and collect. The view has one handle method for each presenter action apart
 * from setContentType. Unlike DetailWrapper it has no follow or related-content calls, and it adds
 * requestArticlesTxtInfo with the same types as ArticleTxtWrapper.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewsDetailActivityWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * The content type is passed as a bare int; no accepted values are declared here.
         */
        void setContentType(int contentType);

        void requestNewsDetailResult(NewsDetailParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        void addCollect(AddCollectParams params);

        void cancelCollect(CancelCollectParams params);

        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);
    }

    interface View extends IBaseView<Presenter> {

        void handleNewsDetailResult(NewsDetailResult result);

        void handleAddPraise(NewsPraiseBean response);

        void handleCancelPraise(NewsPraiseBean response);

        void handleAddCollect(CommonResponse commonResponse);

        void handleCancelCollect(CommonResponse commonResponse);

        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse result);
    }
}
