/*
 * Fetches the activity list for a caller: the parameters that BaseLogic takes from the incoming
 * Bundle are cast to ActivityListParams at construction. invokeLogic then hands
 * fireConcurrenceTask a CallbackTask that asks the user manager for the list, with defaultCallBack
 * passed to the task.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;

public class GetActivityListLogic extends BaseLogic {
    private ActivityListParams params;

    /**
     * Protected, so only this package or subclasses reply through a Messenger. The cast after
     * super throws ClassCastException if the Bundle held another parameter type.
     */
    protected GetActivityListLogic(Context context, Messenger resultMessenger,
                                   Bundle data) {
        super(context, resultMessenger, data);
        params = (ActivityListParams) getCommonParams();
    }

    public GetActivityListLogic(Context context,
                                RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (ActivityListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<ActivityListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context)
                        .getUserManager()
                        .getActivityList(params);
            }
        });
    }

}
