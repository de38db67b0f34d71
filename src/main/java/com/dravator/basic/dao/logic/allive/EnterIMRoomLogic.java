/*
 * Enters an IM room. A constructor casts the Bundle's common params to EnterIMRoomParams.
 * invokeLogic queues a CallbackTask typed to EnterIMRoomResponse on defaultCallBack, and its
 * call() sends those params to enterImRoom on the download manager.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.EnterIMRoomParams;
import com.dravator.basic.dao.model.response.allive.EnterIMRoomResponse;

public class EnterIMRoomLogic extends BaseLogic {

    /**
     * Assigned after super in both constructors, so it is null inside the BaseLogic constructor.
     */
    private EnterIMRoomParams params;

    /**
     * Public constructor replying through a RemoteCallbackList; the protected one below takes a
     * Messenger.
     */
    public EnterIMRoomLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (EnterIMRoomParams) getCommonParams();
    }

    protected EnterIMRoomLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (EnterIMRoomParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Nothing goes out until this queues the task; construction only reads the params.
        fireConcurrenceTask(
                new CallbackTask<EnterIMRoomResponse>
                        (defaultCallBack) {
                    @Override
                    public Object call() {
                        // The result goes back as Object, whatever the EnterIMRoomResponse type
                        // argument says.
                        return ContentDataManager.getInstance(context).getDownloadManager().enterImRoom(params);
                    }

                });

    }
}
