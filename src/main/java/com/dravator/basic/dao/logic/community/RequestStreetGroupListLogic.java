/*
 * Fetches the street group list from the event manager of ContentDataManager. The fetch runs
 * inside a CallbackTask typed for StreetGroupListResponse, which is handed to fireConcurrenceTask.
 * Nothing is read from the Bundle here; it is only passed on to BaseLogic.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;

public class RequestStreetGroupListLogic extends BaseLogic {
    protected RequestStreetGroupListLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public RequestStreetGroupListLogic(Context context, RemoteCallbackList defaultCallBack, Bundle params) {
        super(context, defaultCallBack, params);
    }

    @Override
    public void invokeLogic() {
        // The task is built with defaultCallBack whichever constructor created this object.
        fireConcurrenceTask(new CallbackTask<StreetGroupListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The data manager is looked up inside call(), so it is fetched when the task runs
                // rather than when the logic is built.
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                return dataManager.getEventManager().getStreetGroups();
            }
        });
    }
}
