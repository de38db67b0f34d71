/*
 * Asks the download manager for an AV room's living info. A constructor hands the Bundle to
 * BaseLogic and casts getCommonParams() to RoomLiveINfoParams. invokeLogic then passes
 * fireConcurrenceTask a CallbackTask built on defaultCallBack, whose call() makes the request with
 * those params.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.RoomLiveINfoParams;

public class AVRoomLivingInfoLogic extends BaseLogic {

    /**
     * Assigned only after super returns, so it is still null while the BaseLogic constructor runs.
     */
    private RoomLiveINfoParams	  params;

    public AVRoomLivingInfoLogic(Context context,
            RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        // Throws ClassCastException if the Bundle carried some other params type.
        params = (RoomLiveINfoParams) getCommonParams();
    }

    protected AVRoomLivingInfoLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (RoomLiveINfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The CommonResponse type argument does not type call(), which returns Object whatever
        // getAvRoomLivingInfo gives back.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager().getAvRoomLivingInfo(params);
            }

        });
    }
}
