/*
 * Declares the presenter–view contract for a content detail page: fetching the detail and related
 * content, following or unfollowing media, praising, collecting, and a request that takes a raw
 * content string. The presenter takes params objects and returns void. The View's handle methods
 * receive only the response beans, without the params that produced them.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

public interface DetailWrapper {
    interface Presenter extends IBasePresenter {

        /**
         * The content type is a bare int; this interface defines no allowed values or range for
         * it.
         */
        void setContentType(int contentType);

        void requestNewsDetailResult(NewsDetailParams params);

        /**
         * The params type comes from the module_uar package, while related results arrive typed as
         * NewsContentResult in handleRelatedContent.
         */
        void requestRelatedContent(GetRelatedRecomListParams params);

        void requestFollowMedia(FollowMediaParams params);

        void requestDelMedia(FollowMediaParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        void addCollect(AddCollectParams params);

        void cancelCollect(CancelCollectParams params);

        /**
         * Takes the content as a plain String rather than a params object.
         */
        void requestHtml(String content);
    }

    interface View extends IBaseView<Presenter> {

        void handleNewsDetailResult(NewsDetailResult result);

        void handleFollowMedia(CommonResponse response);

        void handleDelMedia(CommonResponse response);

        void handleAddPraise(NewsPraiseBean response);

        void handleCancelPraise(NewsPraiseBean response);

        void handleAddCollect(CommonResponse commonResponse);

        void handleCancelCollect(CommonResponse commonResponse);

        void handleRelatedContent(NewsContentResult result);
    }
}
