/*
 * Creates an interactive AV room. A constructor reads the Bundle's common params as
 * CreateAVRoomParams. invokeLogic passes fireConcurrenceTask a CallbackTask typed to
 * CreateAVRoomResponse on defaultCallBack, and its call() hands the params to createAvRoom on the
 * download manager.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.CreateAVRoomParams;
import com.dravator.basic.dao.model.response.allive.CreateAVRoomResponse;

/**
 * 新建互动直播
 */
public class CreateAVRoomInfoLogic extends BaseLogic {

    /**
     * Null while BaseLogic's constructor runs, because it is assigned only after super returns.
     */
    private CreateAVRoomParams params;

    public CreateAVRoomInfoLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (CreateAVRoomParams) getCommonParams();
    }

    /**
     * Protected Messenger variant; the params cast is identical to the public one.
     */
    protected CreateAVRoomInfoLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (CreateAVRoomParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CreateAVRoomResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Whatever createAvRoom returns is returned unchanged as Object from call().
                return ContentDataManager.getInstance(context).getDownloadManager().createAvRoom(params);
            }

        });
    }

}
