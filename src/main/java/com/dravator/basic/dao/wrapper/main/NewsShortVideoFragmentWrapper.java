/*
 * Defines the presenter–view contract behind a short-video news screen: detail, banner, list,
 * other-site, style-card and media-detail requests, plus follow, praise and collect actions for
 * both news items and media content. Each presenter method takes a typed params object and returns
 * void, and the View declares handle methods that take response beans. Several callbacks also take
 * the request's params or an id string next to the response, letting the view apply a reply to the
 * right item. View is bound to this Presenter through IBaseView's type argument.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewsShortVideoFragmentWrapper {
    interface Presenter extends IBasePresenter {
        void requestNewsDetailResult(NewsDetailParams params);

        void requestBannerResult(CarouseListParams params);

        void requestNewsListResult(NewsContentListParams params);

        void requestOtherSiteInfo(OtherSiteParams params);

        void requestAlreadyPraise(AlreadyPraiseVideoListParams params);

        void requestFollowMedia(FollowMediaParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        void addCollect(AddCollectParams params);

        void cancelCollect(CancelCollectParams params);

        void requestStyleCardContents(StyleCardContentsParams params);


        /**
         * The media methods use the subscribe-package params types, AddPraiseParams and
         * MediaAddCollectParams, instead of the news-package ones used by addPraise and
         * addCollect.
         */
        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);

        void mediaAddCollect(MediaAddCollectParams params);

        void mediaDelCollect(MediaAddCollectParams params);

        void requestMediaDetail(MediaContentDetailParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult result);

        void handleBannerResult(NewsContentResult result);

        void handleNewsListResult(NewsContentResult result);

        /**
         * Besides the OtherSiteResult, receives a separate summary string.
         */
        void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String summary);

        void handleFollowMedia(CommonResponse response, FollowMediaParams params);

        /**
         * Praise callbacks get the NewsAddPraiseParams that was sent, so the view can find the
         * item whose praise state changed.
         */
        void handleAddPraise(NewsPraiseBean response, NewsAddPraiseParams params);

        void handleCancelPraise(NewsPraiseBean response, NewsAddPraiseParams params);

        /**
         * Collect results are keyed by a plain id string rather than by the params object.
         */
        void handleAddCollect(CommonResponse commonResponse, String id);

        void handleCancelCollect(CommonResponse commonResponse, String id);

        /**
         * The media praise callbacks receive only the NewsPraiseBean, with no params or id to
         * identify the item.
         */
        void handleMediaAddPraise(NewsPraiseBean praiseBean);

        void handleMediaDelPraise(NewsPraiseBean praiseBean);

        void handleMediaAddCollect(CommonResponse response, String id);

        void handleMediaDelCollect(CommonResponse response, String id);

        void handleMediaDetail(MediaBean mediaBean);
    }
}
