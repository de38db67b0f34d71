/*
 * Requests the material list: construction casts the parameters that BaseLogic extracts from the
 * Bundle to MaterialListParams. invokeLogic then queues a CallbackTask through fireConcurrenceTask
 * that calls the user manager's getMaterialList with them.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;

public class GetMaterialListLogic extends BaseLogic {
    private MaterialListParams params;

    protected GetMaterialListLogic(Context context, Messenger resultMessenger,
                                   Bundle data) {
        super(context, resultMessenger, data);
        params = (MaterialListParams) getCommonParams();
    }

    /**
     * Public entry for callers holding a RemoteCallbackList; like the protected constructor, it
     * stores params only after super has received the Bundle.
     */
    public GetMaterialListLogic(Context context,
                                RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (MaterialListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<MaterialListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call returns Object; the task's type argument states that a MaterialListResponse
                // is expected.
                return ContentDataManager.getInstance(context)
                        .getUserManager()
                        .getMaterialList(params);
            }
        });
    }

}
