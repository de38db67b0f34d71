/*
 * Loads a unit list through the video manager. Each constructor stores the common parameters as
 * GetUnitListParams, then invokeLogic fires a task whose call() returns getUnitList for them,
 * typed as GetUnitListResponse.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;

public class GetUnitListLogic extends BaseLogic {

    /**
     * Private and set only in the constructors, so every run of the task sends the parameters
     * given at construction.
     */
    private GetUnitListParams params;

    protected GetUnitListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        this.params = (GetUnitListParams)getCommonParams();
    }

    public GetUnitListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
        this.params = (GetUnitListParams)getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<GetUnitListResponse>(defaultCallBack ) {

            @Override
            public Object call() {
                // The manager is resolved from the inherited context at call time.
                return ContentDataManager.getInstance(context).getVideoManager().getUnitList(params);
            }
        });
    }
}
