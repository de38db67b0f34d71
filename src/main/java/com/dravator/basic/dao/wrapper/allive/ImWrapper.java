/*
 * Declares the instant-messaging requests of a live room: fetching a user signature and the IM
 * request address, sending a comment and finishing the live info, and four View callbacks that
 * carry results back. All requests return void, so results arrive later through the View and
 * failures through handleError.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.AlLiveGetUserSigParams;
import com.dravator.basic.dao.model.params.allive.FinishLiveParams;
import com.dravator.basic.dao.model.params.allive.GetImAddrParams;
import com.dravator.basic.dao.model.params.allive.SendCommentParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveFinishResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveUserSigBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the Im screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ImWrapper {
    interface Presenter extends IBasePresenter {
        void getUserSig(AlLiveGetUserSigParams params);
        void sendMessage(SendCommentParams sendMessageBean);
        void getIMRequestAddr(GetImAddrParams params);
        /**
         * Takes the same FinishLiveParams as AlLivePushWrapper's finishLive, while this View's
         * handFinishLiveInfo takes an ALLiveFinishResponse rather than the CommonResponse that
         * AlLivePushWrapper's handleFinishLive takes.
         */
        void finishLiveInfo(FinishLiveParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleGetUserSig(AlLiveUserSigBean arg);
        void handleGetIMRequestAddr(ALImAddrResponse arg);
        void handleSendMessage(CommonResponse arg);
        void handFinishLiveInfo(ALLiveFinishResponse arg);
    }
}
