/*
 * Fetches the reservation date list via the carousel manager's requestMySubsDateList, using the
 * MySubsParams from the bundle. The call runs inside a CallbackTask, and its MySubsDateResponse is
 * passed to defaultCallBack.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;

/**
 * Runs CarouselManager.requestMySubsDateList with the request params in the logic service and
 * replies with its MySubsDateResponse.
 */
public class RequestMySubsDateListLogic extends BaseLogic {

    /**
     * Cast after the super constructor has run, so the bundle has already been handed to
     * BaseLogic; a mismatched params type throws ClassCastException here.
     */
    private MySubsParams params = (MySubsParams) getCommonParams();

    protected RequestMySubsDateListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public RequestMySubsDateListLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        // invokeLogic queues the work and returns; the reply arrives later through
        // defaultCallBack.
        fireConcurrenceTask(new CallbackTask<MySubsDateResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // ContentDataManager is resolved inside the task each time it runs.
                return ContentDataManager.getInstance(context).getCarouselManager().requestMySubsDateList(params);
            }
        });
    }
}
