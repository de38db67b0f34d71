/*
 * Fetches action details with the ActionParams from the request bundle by calling the carousel
 * manager's requestActionDetails inside a concurrent CallbackTask. The resulting
 * ActionResultResponse is handed to defaultCallBack, so the caller gets its answer asynchronously.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.practice.ActionParams;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;

/**
 * Runs CarouselManager.requestActionDetails with the request params in the logic service and
 * replies with its ActionResultResponse.
 */
public class RequestActionDetailsLogic extends BaseLogic {

    /**
     * Runs as a field initializer, so it executes after BaseLogic's constructor has received the
     * bundle; a params object of a different type throws ClassCastException here.
     */
    private ActionParams params = (ActionParams) getCommonParams();

    protected RequestActionDetailsLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    /**
     * Public entry point; the Messenger constructor above is protected.
     */
    public RequestActionDetailsLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        // Queues the work and returns at once; the reply arrives later through defaultCallBack.
        fireConcurrenceTask(new CallbackTask<ActionResultResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getCarouselManager().requestActionDetails(params);
            }
        });
    }
}
