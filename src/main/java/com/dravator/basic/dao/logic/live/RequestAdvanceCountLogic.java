/*
 * Asks ContentDataManager for the advance count with no request parameters. The result comes back
 * from a CallbackTask typed for GetAdvanceCountResponse, queued through fireConcurrenceTask. The
 * Bundle is handed to BaseLogic but nothing is read from it here.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.live.GetAdvanceCountResponse;

public class RequestAdvanceCountLogic extends BaseLogic {

    protected RequestAdvanceCountLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public RequestAdvanceCountLogic(Context context, RemoteCallbackList defaultCallBack, Bundle params) {
        super(context, defaultCallBack,  params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<GetAdvanceCountResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The manager is looked up inside call(), when the task runs, rather than at
                // construction.
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                return dataManager.getAdvanceCount();
            }
        });
    }
}
