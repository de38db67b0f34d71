/*
 * Fetches a Qa list. Either constructor turns the common parameters into GetQaListParams, and
 * invokeLogic submits a task built with defaultCallBack whose call() returns the video manager's
 * getQaList result as a GetQaListResponse.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;

public class GetQaListLogic extends BaseLogic {

    private GetQaListParams params;

    protected GetQaListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        // A parameters object of another class throws ClassCastException during construction; a
        // null is stored and reaches getQaList unchanged.
        this.params = (GetQaListParams)getCommonParams();
    }

    /**
     * The public constructor takes a RemoteCallbackList; the Messenger one is protected.
     */
    public GetQaListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
        this.params = (GetQaListParams)getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<GetQaListResponse>(defaultCallBack ) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getVideoManager().getQaList(params);
            }
        });
    }
}
