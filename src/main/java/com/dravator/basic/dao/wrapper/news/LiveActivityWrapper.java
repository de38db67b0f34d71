/*
 * Covers a live room screen: comments, praise, visit and read counts, advance booking, report
 * lists, ads, gifts, account balance, points, the user signature and the slow-live stream url.
 * Most requests take a params object. requestLiveRead takes a bare live id, and getRechargePreset,
 * queryIntegral and queryMyAccount take nothing. Most results come back through a handle callback
 * with the matching response type. The view interface declares no failure callback of its own.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveActivityParams;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.params.live.LiveIdParam;
import com.dravator.basic.dao.model.params.live.LivePraiseCountParams;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.params.live.SlowLiveParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the LiveActivity screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface LiveActivityWrapper {
    interface Presenter extends IBasePresenter {
        void addLiveComment(AddLiveCommentParams params);
        /**
         * Praise and cancel share LiveAddPraiseParams. Each answers through its own callback,
         * handleAddPraise or handleCancelPraise, and both deliver a NewsPraiseBean.
         */
        void addPraise(LiveAddPraiseParams params);
        void addVisitCount(AddReadCountParams params);
        void cancelPraise(LiveAddPraiseParams params);
        /**
         * The gift calls getGiftList, queryMyAccount, getRechargePreset and sendGift are answered
         * by handleGetGiftList, handleMyAccount, handleRechargePreset and handleSendGift, in that
         * order.
         */
        void getGiftList(GetGiftListParams params);
        void getRechargePreset();
        void getUserSig(LiveUserSignParams params);
        void queryGiftRewardConfig(LiveIdParam params);
        void queryIntegral();
        void queryMyAccount();
        void requestActivityResult(LiveActivityParams params);
        /**
         * Ad list and ad detail both take LiveAdListParams; only the callback, handleAdList or
         * handleAdDetail, tells the two answers apart.
         */
        void requestAdDetail(LiveAdListParams params);
        void requestAdList(LiveAdListParams params);
        /**
         * Booking and cancelling an advance share DoAdvanceParams and both return a
         * DoAdvanceResult, through separate callbacks.
         */
        void requestCancelAdvance(DoAdvanceParams params);
        void requestDoAdvance(DoAdvanceParams params);
        /**
         * Unlike its neighbours, this takes the live id as a plain String rather than a params
         * object.
         */
        void requestLiveRead(String liveId);
        void requestLiveReportList(LiveReportParams params);
        void requestNewsDetailResult(NewsDetailParams params);
        void requestPraiseCountResult(LivePraiseCountParams params);
        void requestSlowLiveRealUrl(SlowLiveParam params);
        void sendGift(NewsLiveSendGiftParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult arg);
        void handleLiveComment(CommonResponse arg);
        void handleLiveReportList(LiveReportListResult arg);
        void handleAddPraise(NewsPraiseBean arg);
        void handleCancelPraise(NewsPraiseBean arg);
        void handleCancelAdvance(DoAdvanceResult arg);
        void handleDoAdvance(DoAdvanceResult arg);
        void handleActivityResult(LiveActivityBaseResult arg);
        void handleGetGiftList(GiftListResponse arg);
        void handlePersonalIntegral(PersonalIntegralResponse arg);
        void handleMyAccount(QueryMyAccountResponse arg);
        void handleSendGift(SendGiftResponse arg);
        void handleRechargePreset(RechargePresetResponse arg);
        void handleGetUserSig(NewsLiveUserSigBean arg);
        void handleAdList(ADListResponse arg);
        void handleAdDetail(ADDetailResponse arg);
        void handleSlowLiveRealUrl(SlowLiveResponse liveSceneResponse);
        /**
         * Watch numbers arrive as a NewsPropertiesBean from the news response package, not as a
         * live-specific type.
         */
        void handleLiveWatchNum(NewsPropertiesBean watchNum);
        /**
         * A plain flag; nothing in this contract states which request decides it.
         */
        void showGiftReward(boolean show);
        /**
         * Shares its name with the presenter's getGiftList but takes no arguments. The two are
         * separate methods, and calling one does not invoke the other unless an implementation
         * forwards it.
         */
        void getGiftList();
    }
}
