/*
 * Runs the send-auth-code request: the cast MediaSendAuthCodeParams are handed, inside a task
 * queued on the inherited defaultCallBack, to the follow manager's sendAuthCode, with
 * GetMissiveUrlResponse as the declared result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;

public class MediaSendAuthCodeLogic extends BaseLogic{

    private MediaSendAuthCodeParams params;

    protected MediaSendAuthCodeLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        // Cast to MediaSendAuthCodeParams; a mismatched type throws ClassCastException here, when
        // the logic object is created.
        params = (MediaSendAuthCodeParams) getCommonParams();
    };

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<GetMissiveUrlResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The manager lookup and the request both happen inside call, on whatever thread
                // runs the queued task.
                return ContentDataManager.getInstance(context).getFollowManager().sendAuthCode(params);
            }
        });
    }

    public MediaSendAuthCodeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (MediaSendAuthCodeParams) getCommonParams();
    }
}
