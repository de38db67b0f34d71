/*
 * Declares what a live room screen asks its presenter to do, from fetching a push URL and joining
 * fans into the AV room to stopping the cast, and the callbacks that return results. Requests
 * return void, so results and failures come back later through the View.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.FansJoinAVRoomParams;
import com.dravator.basic.dao.model.params.allive.KickMemberParams;
import com.dravator.basic.dao.model.params.allive.LiveDetailParams;
import com.dravator.basic.dao.model.params.allive.PKIntoParams;
import com.dravator.basic.dao.model.params.user.FinishCastParams;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the AlLive screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface AlLiveWrapper {
    interface Presenter extends IBasePresenter {
        void stopCast(FinishCastParams params);
        void pkInto(PKIntoParams pkIntoParams);
        void fansJoinAVRoom(FansJoinAVRoomParams params);
        void cancelKickMember(KickMemberParams params);
        void getPushUrl(LiveDetailParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleStopCastResult(CommonResponse arg);
        /**
         * Takes the same CreateLiveResponse type that BeginLiveWrapper's handleCreatLive takes.
         */
        void handlePushUrl(CreateLiveResponse arg);
        void handleCancelKickMember(CommonResponse arg);
        /**
         * Unlike the other callbacks it carries no response object, so it delivers no server data
         * to the view.
         */
        void handleFansJoinAVRoom();
    }
}
