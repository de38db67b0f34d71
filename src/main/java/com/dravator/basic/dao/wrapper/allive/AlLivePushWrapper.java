/*
 * Declares the requests a live-push screen sends to its presenter and the callbacks that bring
 * results back. Each Presenter method returns void, so an outcome reaches the screen later through
 * a View method or, on failure, through handleError.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.FinishLiveParams;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveDetailParams;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the AlLivePush screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface AlLivePushWrapper {
    interface Presenter extends IBasePresenter {
        void sentMessage(AddCommentParams addCommentParams);
        void finishLive(FinishLiveParams params);
        void getTxLiveInfo(GetLiveDetailParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * Two of these callbacks take a bare CommonResponse, so the argument type alone does not
         * tell their results apart.
         */
        void handleSentMessage(CommonResponse arg);
        void handleFinishLive(CommonResponse arg);
        void handleLiveDetail(LiveDetailResponse arg);
    }
}
