/*
 * Fetches a code list. The parameters come from getCommonParams cast to GetCodeListParams, and
 * invokeLogic fires a concurrent task whose call() returns the video manager's getCodeList result,
 * typed as GetCodeListResponse.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;

public class GetCodeListLogic extends BaseLogic {

    /**
     * Package-private, so other classes in this package can read or replace it before the task's
     * call() runs, and call() uses whatever value it holds at that moment.
     */
    GetCodeListParams params;

    protected GetCodeListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        this.params = (GetCodeListParams)getCommonParams();
    }

    /**
     * Public constructor for callers that report through a RemoteCallbackList; the Messenger one
     * is protected.
     */
    public GetCodeListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
        this.params = (GetCodeListParams)getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<GetCodeListResponse>(defaultCallBack ) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getVideoManager().getCodeList(params);
            }
        });
    }
}
