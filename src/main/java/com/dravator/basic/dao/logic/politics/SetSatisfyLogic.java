/*
 * Calls setSatisfy on the video manager. The common parameters are cast to SetSatisfyParams in
 * either constructor, and invokeLogic submits a CallbackTask whose call() returns setSatisfy's
 * result as a CommonResponse.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;

public class SetSatisfyLogic extends BaseLogic {

    private SetSatisfyParams params;

    protected SetSatisfyLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        // The cast throws ClassCastException if the common parameters are of another type; a null
        // is stored as is.
        this.params = (SetSatisfyParams)getCommonParams();
    }

    public SetSatisfyLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
        this.params = (SetSatisfyParams)getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack ) {

            @Override
            public Object call() {
                // Unlike AddQaLogic, no upload callback is passed here, only the parameters.
                return ContentDataManager.getInstance(context).getVideoManager().setSatisfy(params);
            }
        });
    }
}
