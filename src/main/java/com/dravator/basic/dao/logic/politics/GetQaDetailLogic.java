/*
 * Loads one Qa detail. The constructors keep the common parameters as GetQaDetailParams, and
 * invokeLogic queues a CallbackTask whose call() returns the video manager's getQaDetail result
 * for them, typed as GetQaDetailResponse.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;

public class GetQaDetailLogic extends BaseLogic {

    /**
     * Assigned in each constructor right after super returns; the anonymous task reads it through
     * the enclosing instance when call() runs.
     */
    private GetQaDetailParams params;
    protected GetQaDetailLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        this.params = (GetQaDetailParams)getCommonParams();
    }

    public GetQaDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
        this.params = (GetQaDetailParams)getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task is created with the inherited defaultCallBack.
        fireConcurrenceTask(new CallbackTask<GetQaDetailResponse>(defaultCallBack ) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getVideoManager().getQaDetail(params);
            }
        });
    }
}
