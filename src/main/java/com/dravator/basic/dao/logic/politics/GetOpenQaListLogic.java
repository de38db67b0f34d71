/*
 * Requests the open Qa list. The constructors cast the common parameters to GetOpenQaListParams,
 * and invokeLogic hands fireConcurrenceTask a task whose call() returns the video manager's
 * getOpenQaList result as a GetOpenQaListResponse.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;

public class GetOpenQaListLogic extends BaseLogic {

    GetOpenQaListParams params;
    protected GetOpenQaListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        // The cast fails with ClassCastException for any other parameter type; a null is stored as
        // null and later passed to getOpenQaList.
        this.params = (GetOpenQaListParams)getCommonParams();
    }

    public GetOpenQaListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
        this.params = (GetOpenQaListParams)getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<GetOpenQaListResponse>(defaultCallBack ) {

            @Override
            public Object call() {
                // The manager is fetched anew each time call() runs.
                return ContentDataManager.getInstance(context).getVideoManager().getOpenQaList(params);
            }
        });
    }
}
