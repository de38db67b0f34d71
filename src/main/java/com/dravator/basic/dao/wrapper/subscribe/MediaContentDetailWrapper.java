/*
 * Declares a View and a Presenter for a media content item. The Presenter loads the item's detail,
 * its related content and its article text info, and it toggles praise, collect and follow states.
 * Each add/remove pair shares one params type, and the View has a separate handler for each
 * direction.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

public interface MediaContentDetailWrapper {
    /**
     * The type argument is written as MediaContentDetailWrapper.Presenter, which names the same
     * type as the bare nested Presenter that the other contracts use.
     */
    interface View extends IBaseView<MediaContentDetailWrapper.Presenter> {
        void handleContentDetail(MediaBean response);
        void handleRelatedContent(NewsContentResult response);
        void handleDelPraise(NewsPraiseBean response);
        void handleAddPraise(NewsPraiseBean response);
        /**
         * Results for collect and follow all arrive as CommonResponse, so the handler's name, not
         * the argument type, tells which action finished.
         */
        void handleAddCollect(CommonResponse response);
        void handleDelCollect(CommonResponse response);
        void handleFollowMedia(CommonResponse response);
        void handleDelMedia(CommonResponse response);
        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The params type for related content comes from the module_uar package, whereas every
         * other request here uses a params type from the dao model packages.
         */
        void requestRelatedContent(GetRelatedRecomListParams params);
        void requestContentDetail(MediaContentDetailParams  params);
        void mediaDelPraise(AddPraiseParams params);
        void mediaAddPraise(AddPraiseParams params);
        void mediaAddCollect(MediaAddCollectParams params);
        void mediaDelCollect(MediaAddCollectParams params);
        void requestFollowMedia(FollowMediaParams params);
        void requestDelMedia(FollowMediaParams params);
        void requestArticlesTxtInfo(GetArticlesTxtInfoParams  params);
    }
}
