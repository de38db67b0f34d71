/*
 * Sends a pay validation code through the follow manager as a CallbackTask tied to
 * defaultCallBack, with MediaSendAuthCodeParams cast from the common params when the instance is
 * built.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;

public class PayValidationCodeLogic extends BaseLogic {
    private MediaSendAuthCodeParams params;

    /**
     * Protected, so only this package and subclasses can use the Messenger variant; the public
     * constructor below takes a RemoteCallbackList instead.
     */
    protected PayValidationCodeLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (MediaSendAuthCodeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task is only handed over here, and sendPayValidationCode runs when the task's call()
        // is invoked.
        fireConcurrenceTask(new CallbackTask<GetMissiveUrlResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager
                        .getInstance(context)
                        .getFollowManager()
                        .sendPayValidationCode(params);
            }
        });
    }

    public PayValidationCodeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (MediaSendAuthCodeParams) getCommonParams();
    }
}
