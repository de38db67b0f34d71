/*
 * Fetches the live activity list. Construction casts the common parameters to LiveActivityParams.
 * invokeLogic then queues a CallbackTask whose call() looks up ContentDataManager and asks its
 * live activity manager for the list. The callback task's result type is LiveActivityBaseResult.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.live.LiveActivityParams;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;

public class LiveActivityListLogic extends BaseLogic {

    private LiveActivityParams liveActivityParams;

    protected LiveActivityListLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
        // Cast here so a wrong parameter type fails when the logic is built, before any task is
        // queued.
        liveActivityParams = (LiveActivityParams) getCommonParams();

    }

    public LiveActivityListLogic(Context context, RemoteCallbackList defaultCallBack, Bundle bundle) {
        super(context, defaultCallBack, bundle);
        liveActivityParams = (LiveActivityParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<LiveActivityBaseResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Fetched inside call(), so the lookup happens when the task runs.
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                return dataManager.getLiveActivityManager().getLiveActivityList(liveActivityParams);
            }
        });
    }
}
