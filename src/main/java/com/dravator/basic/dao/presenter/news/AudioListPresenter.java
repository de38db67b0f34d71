/*
 * Serves the audio list screen: it loads media or news details, fetches audio lists from four
 * sources and sends praise actions, each by handing params to a paired logic class through
 * request. Successful replies return through handleSuccessReply, which maps the logic class back
 * to a view method. The four list sources (topic, attention, latest and plain audio list) all end
 * in handleAudioListResult. The view therefore gets one NewsContentResult type whichever source it
 * asked for, and must track the source itself.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.GetAudioListLogic;
import com.dravator.basic.dao.logic.news.GetTopicAudioListLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.GetAudiosByAttentionLogic;
import com.dravator.basic.dao.logic.subscribe.GetSubscribeAudioAroundLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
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
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.AudioListWrapper;

/**
 * Sends each request of the AudioList screen to its logic and hands the replies to the view.
 */
public class AudioListPresenter extends BasePresenter<AudioListWrapper.View> implements AudioListWrapper.Presenter {

    public AudioListPresenter(Context context, AudioListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors go to the view unchanged, with the failing logic's name.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // One branch runs per reply, tested in this order, and a logic that matches none is
        // ignored here. Each cast assumes the paired logic replies with that type.
        if (equalClass(logic, RequestMediaContentDetailLogic.class)) {
            // Detail replies also carry the params that were sent, so the view can match a reply
            // to its request.
            mView.handleMediaDetail((MediaBean) response, (MediaContentDetailParams) params);
        } else if (equalClass(logic, RequestNewsDetailLogic.class)) {
            mView.handleNewsDetailResult((NewsDetailResult) response, (NewsDetailParams) params);
        } else if (equalClass(logic, GetTopicAudioListLogic.class)) {
            // Four list logics share one handler, so the view cannot tell from the call which
            // source replied.
            mView.handleAudioListResult((NewsContentResult) response);
        } else if (equalClass(logic, GetAudiosByAttentionLogic.class)) {
            mView.handleAudioListResult((NewsContentResult) response);
        } else if (equalClass(logic, GetSubscribeAudioAroundLogic.class)) {
            mView.handleAudioListResult((NewsContentResult) response);
        } else if (equalClass(logic, GetAudioListLogic.class)) {
            mView.handleAudioListResult((NewsContentResult) response);
        } else if (equalClass(logic, NewsAddPraiseLogic.class)) {
            // The praised item's id is read back from the sent params, not from the reply, and
            // passed along with it.
            mView.handleAddPraise((NewsPraiseBean) response, ((NewsAddPraiseParams) params).getId());
        } else if (equalClass(logic, NewsCancelPraiseLogic.class)) {
            mView.handleCancelPraise((NewsPraiseBean) response, ((NewsAddPraiseParams) params).getId());
        }
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams mediaContentDetailParams) {
        request(mediaContentDetailParams, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams newsDetailParams) {
        request(newsDetailParams, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestCancelMediaPraise(AddPraiseParams addPraiseParams) {
        // Media praise uses AddPraiseParams and the media logic classes, separate from the news
        // praise below.
        request(addPraiseParams, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestAddMediaPraise(AddPraiseParams addPraiseParams) {
        request(addPraiseParams, MediaAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams newsAddPraiseParams) {
        request(newsAddPraiseParams, NewsCancelPraiseLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams newsAddPraiseParams) {
        // News praise sends NewsAddPraiseParams; its id comes back to the view together with the
        // reply.
        request(newsAddPraiseParams, NewsAddPraiseLogic.class);
    }

    @Override
    public void requestTopicAudioList(GetTopicAudioAroundParams getTopicAudioAroundParams) {
        request(getTopicAudioAroundParams, GetTopicAudioListLogic.class);
    }

    @Override
    public void getAudiosByAttention(GetAudiosByAttentionParams getAudiosByAttentionParams) {
        request(getAudiosByAttentionParams, GetAudiosByAttentionLogic.class);
    }

    @Override
    public void getAudiosByLatest(GetSubscribeAudioAroundParams liveAroundParams) {
        // Latest audio is fetched with GetSubscribeAudioAroundLogic, and its reply takes the
        // shared list branch.
        request(liveAroundParams, GetSubscribeAudioAroundLogic.class);
    }

    @Override
    public void requestAudioList(GetAudioListParams getAudioListParams) {
        // The plain audio list request; like the other three list requests, its reply arrives at
        // handleAudioListResult.
        request(getAudioListParams, GetAudioListLogic.class);
    }
}
