/*
 * Declares a View and a Presenter for two families of requests. The first family acts on news
 * items: detail, other-site info, praise and collect. The second acts on media and pai content:
 * media detail, praise, collect, pai and news lists, follow, publish and delete. The params types
 * keep the families apart, for example NewsAddPraiseParams against AddPraiseParams. The View
 * mirrors this split with separate handlers, such as handleAddPraise beside handleMediaAddPraise.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MediaShortVideoWrapper {
    interface View extends IBaseView<MediaShortVideoWrapper.Presenter> {
        void handleNewsDetailResult(NewsDetailResult response);
        /**
         * Besides the OtherSiteResult, this handler receives a target string, which
         * OtherSiteParams does not hand back, so an implementation has to supply it separately.
         */
        void handleOtherSiteInfo(OtherSiteResult response, String target);
        void handleAddPraise(NewsPraiseBean response);
        void handleCancelPraise(NewsPraiseBean response);
        /**
         * The add and cancel collect handlers, in both the news and the media forms, receive an id
         * string beside the CommonResponse.
         */
        void handleAddCollect(CommonResponse response, String id);
        void handleCancelCollect(CommonResponse response, String id);
        void handleMediaDetail(MediaBean response);
        /**
         * This is the only View method that takes NewsContentResult, so results from
         * requestMyPaiList, requestAllPaiList and requestMediaNewsList all share this one callback
         * if they are delivered through the View.
         */
        void handlePaiList(NewsContentResult response);
        void handleMediaAddPraise(NewsPraiseBean response);
        void handleMediaDelPraise(NewsPraiseBean response);
        void handleMediaAddCollect(CommonResponse response, String id);
        void handleMediaDelCollect(CommonResponse response, String id);
        /**
         * This handler receives the FollowMediaParams that the request was issued with, while
         * handleDelMedia receives only the response.
         */
        void handleFollowMedia(CommonResponse response, FollowMediaParams params);
        void handlePublishPaiPai(CommonResponse response);
        void handleDeletePai(CommonResponse response);
        void handleDelMedia(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Every call above the blank line takes a params type from the news package. Below it,
         * requestMyPaiList and publishPaiPai take alrecord params and the rest take subscribe
         * params.
         */
        void requestNewsDetailResult(NewsDetailParams params);
        void requestOtherSiteInfo(OtherSiteParams params);
        void addPraise(NewsAddPraiseParams params);
        void cancelPraise(NewsAddPraiseParams params);
        void addCollect(AddCollectParams params);
        void cancelCollect(CancelCollectParams params);

        void requestMediaDetail(MediaContentDetailParams params);
        void mediaAddPraise(AddPraiseParams params);
        void mediaDelPraise(AddPraiseParams params);
        void mediaAddCollect(MediaAddCollectParams params);
        void mediaDelCollect(MediaAddCollectParams params);
        void requestMyPaiList(GetMyPaipaiParams params);
        void requestAllPaiList(ObtainAllPaiParams params);
        /**
         * This call and requestDelMediaFollow take the same FollowMediaParams type, so the method
         * chosen decides which request is made.
         */
        void requestFollowMedia(FollowMediaParams params);
        void requestMediaNewsList(GetContentListByTypeParams params);
        void publishPaiPai(PublishPaipaiParams params);
        void deletePaiPai(DeletePaiPaiParams params);
        void requestDelMediaFollow(FollowMediaParams params);
    }
}
