/*
 * Drives an audio list screen. The presenter loads audio lists from four sources, fetches news or
 * media detail, and adds or cancels praise for either kind of item. The view receives those
 * results. It also exposes actions on a single NewsItemBean, such as sharing, comments, the
 * original, statistics or a popup, that no presenter call in this contract answers.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the AudioList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface AudioListWrapper {
    interface Presenter extends IBasePresenter {
        void requestMediaDetail(MediaContentDetailParams mediaContentDetailParams);
        void requestNewsDetailResult(NewsDetailParams newsDetailParams);
        /**
         * Media items are praised with AddPraiseParams here. News items use NewsAddPraiseParams in
         * cancelPraise and addPraise.
         */
        void requestCancelMediaPraise(AddPraiseParams addPraiseParams);
        void requestAddMediaPraise(AddPraiseParams addPraiseParams);
        void cancelPraise(NewsAddPraiseParams newsAddPraiseParams);
        void addPraise(NewsAddPraiseParams newsAddPraiseParams);
        /**
         * The four list sources (topic, attention, latest and general) each take their own params
         * type, yet the view declares only one list callback, handleAudioListResult.
         */
        void requestTopicAudioList(GetTopicAudioAroundParams getTopicAudioAroundParams);
        void getAudiosByAttention(GetAudiosByAttentionParams getAudiosByAttentionParams);
        void getAudiosByLatest(GetSubscribeAudioAroundParams liveAroundParams);
        void requestAudioList(GetAudioListParams getAudioListParams);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * The request params come back with the result, as they also do in handleMediaDetail, so
         * the view can match a detail to the item it asked for.
         */
        void handleNewsDetailResult(NewsDetailResult newsDetailResult, NewsDetailParams newsDetailParams);
        void handleMediaDetail(MediaBean mediaBean, MediaContentDetailParams mediaContentDetailParams);
        void loadDetailData(NewsItemBean newsItemBean);
        void openShareWindow(NewsItemBean newsItemBean);
        void handleAudioListResult(NewsContentResult newsContentResult);
        void handleCancelPraise(NewsPraiseBean newsPraiseBean, String id);
        void handleAddPraise(NewsPraiseBean newsPraiseBean, String id);
        void addCancelPraise(NewsItemBean newsItemBean, boolean cancel);
        void showPopupWindow();
        void skipToCommentDetailActivity(NewsItemBean newsItemBean);
        void skipToOriginal(NewsItemBean newsItemBean);
        /**
         * Takes only the new index; the previous position is not passed.
         */
        void positionChanged(int newPosition);
        void statistics(NewsItemBean newsItemBean);
    }
}
