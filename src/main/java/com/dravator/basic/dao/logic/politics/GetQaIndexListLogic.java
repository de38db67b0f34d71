/*
 * Requests the Qa index list. Both constructors cast getCommonParams to GetQaIndexListParams, and
 * invokeLogic fires a concurrent task whose call() returns getQaIndexList from
 * ContentDataManager's video manager, typed as GetQaIndexListResponse.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;

public class GetQaIndexListLogic extends BaseLogic {

    /**
     * Package-private with no modifier; the task reads its value when call() executes, so a change
     * made before then is what gets sent.
     */
    GetQaIndexListParams params;

    protected GetQaIndexListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        this.params = (GetQaIndexListParams)getCommonParams();
    }

    public GetQaIndexListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
        this.params = (GetQaIndexListParams)getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<GetQaIndexListResponse>(defaultCallBack ) {

            @Override
            public Object call() {
                // ContentDataManager is looked up with the inherited context on each run.
                return ContentDataManager.getInstance(context).getVideoManager().getQaIndexList(params);
            }
        });
    }
}
