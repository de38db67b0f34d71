/*
 * Contract between the presenter and view of a news channel fragment. The presenter loads list
 * data in several ways: by channel and page, by params, by site code, style card, channel info,
 * live program, EPG and praise state. The view receives each result type through its own handle
 * method. The list, banner, style-card and merged-EPG callbacks all take a NewsContentResult, so
 * the view tells them apart only by which method is called.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewsFragmentWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * The four requestNewsData overloads build on a channel and page index by adding flags:
         * isFollow alone, the cache, more and locPush trio, or all four together.
         */
        void requestNewsData(ChannelBean channel, int pageIndex);

        void requestNewsData(ChannelBean channel, int pageIndex, boolean isFollow);

        void requestNewsData(boolean isCache, boolean isMore, boolean isLocPush, ChannelBean channel, int pageIndex);

        void requestNewsData(boolean isCache, boolean isMore, boolean isLocPush, boolean isFollow, ChannelBean channel, int pageIndex);

        void requestNewsListResult(NewsContentListParams params);

        void requestChannelListByCode(ChannelListParams code);

        void requestStyleCardContents(StyleCardContentsParams params);

        void requestNewsBySiteCode(GetNewsBySiteCodeParams params);

        void requestChannelAllContents(GetChannelAllContentsParams params);

        void requestChannelInfo(ChannelInfoParams params);

        void requestLiveProgram(NewsLiveProgramParams params);

        /**
         * Takes an already loaded NewsContentResult together with the EPG params;
         * handleMergeEPGNewsListResult is the View callback taking the same result type.
         */
        void requestEPG(EPGParams2 params, NewsContentResult result);

        void requestAlreadyPraise(AlreadyPraiseVideoListParams params);

        /**
         * 请求领导卡信息
         */
        void requestLeaderCardData();
    }

    interface View extends IBaseView<Presenter> {
        void handleNewsListResult(NewsContentResult result);

        void handleBannerResult(NewsContentResult result);

        void handleStyleCardContents(NewsContentResult result);

        void handleChannelListByCode(ChannelListResult result);

        /**
         * Follow callbacks carry the FollowMediaParams next to the response, so the view can match
         * each reply to its request.
         */
        void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams params);

        void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams params);

        void handleChannelInfo(ChannelInfoResponse response);

        void handleNewsLiveProgramList(NewsLiveProgramResponse response);

        void handleMergeEPGNewsListResult(NewsContentResult result);

        void handleLeaderCardData(LeaderHomeCardBean result);

        /**
         * 更新styleCard数据
         *
         * @param styleCardId
         */
        void updateStyleCardData(String styleCardId);
    }
}
