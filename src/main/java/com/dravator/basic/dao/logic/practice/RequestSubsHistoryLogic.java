/*
 * Fetches the reservation history via the carousel manager's requestSubsHistory, using the
 * MySubsHistoryParams from the bundle. The call runs inside a CallbackTask, and the
 * MySubsHistoryResponse is replied through defaultCallBack.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;

/**
 * Runs CarouselManager.requestSubsHistory with the request params in the logic service and replies
 * with its MySubsHistoryResponse.
 */
public class RequestSubsHistoryLogic extends BaseLogic {

    /**
     * A field initializer that runs after BaseLogic's constructor has taken the bundle; a params
     * object of another type throws ClassCastException at construction.
     */
    private MySubsHistoryParams params = (MySubsHistoryParams) getCommonParams();

    /**
     * Both constructors only delegate to BaseLogic, one replying over a Messenger and one over a
     * RemoteCallbackList.
     */
    protected RequestSubsHistoryLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public RequestSubsHistoryLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        // Queues the request and returns immediately; requestSubsHistory runs when the task
        // executes.
        fireConcurrenceTask(new CallbackTask<MySubsHistoryResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getCarouselManager().requestSubsHistory(params);
            }
        });
    }
}
