/*
 * Runs the check-register request. Params are cast to MediaCheckRegisterParams when the object is
 * built; invokeLogic then queues a CallbackTask tied to defaultCallBack, whose call asks the
 * follow manager's checkRegister and returns its result, declared as CheckRegisterResponse.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;

public class MediaCheckRegisterLogic extends BaseLogic {

    /**
     * Never reassigned after construction; the anonymous task reads it through the enclosing
     * instance when call runs.
     */
    private MediaCheckRegisterParams params;

    protected MediaCheckRegisterLogic(Context context, Messenger messenger,
                                      Bundle bundle) {
        super(context, messenger, bundle);
        params = (MediaCheckRegisterParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CheckRegisterResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getFollowManager().checkRegister(params);
            }
        });
    }

    public MediaCheckRegisterLogic(Context context, RemoteCallbackList remoteCallbackList,
                                   Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        // Same cast as the protected constructor, for callers that hold a RemoteCallbackList.
        params = (MediaCheckRegisterParams) getCommonParams();
    }
}
