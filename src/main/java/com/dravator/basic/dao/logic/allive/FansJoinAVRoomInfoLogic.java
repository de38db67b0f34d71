/*
 * Lets a fan join an interactive AV room. The Bundle handed to a constructor becomes
 * FansJoinAVRoomParams through getCommonParams(). invokeLogic queues a CallbackTask on
 * defaultCallBack, and its call() forwards those params to fansJoinAvRoom on the download manager.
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
import com.dravator.basic.dao.model.params.allive.FansJoinAVRoomParams;

/**
 * 粉丝加入互动直播间
 */
public class FansJoinAVRoomInfoLogic extends BaseLogic {

    /**
     * Holds the cast params from construction until call() reads them; the cast throws
     * ClassCastException on any other params class.
     */
    private FansJoinAVRoomParams params;

    public FansJoinAVRoomInfoLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (FansJoinAVRoomParams) getCommonParams();
    }

    /**
     * Protected constructor that hands a Messenger to super; otherwise the same as the public
     * constructor.
     */
    protected FansJoinAVRoomInfoLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (FansJoinAVRoomParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(
                new CallbackTask<CommonResponse>
                        (defaultCallBack) {
                    @Override
                    public Object call() {
                        // ContentDataManager is looked up with the inherited context on every run,
                        // and the download manager's return value is passed back as Object.
                        return ContentDataManager.getInstance(context).getDownloadManager().fansJoinAvRoom(params);
                    }

                });

    }
}
