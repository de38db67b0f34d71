/*
 * Sends the video-upload callback request: the Bundle's parameters are cast to
 * UploadVideoCallbackParams during construction. Once invokeLogic hands the CallbackTask to
 * fireConcurrenceTask, the task passes them to the user manager's uploadVideoCallback.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;

public class UploadVideoCallbackLogic extends BaseLogic {
    
    private UploadVideoCallbackParams params;

    protected UploadVideoCallbackLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        // The cast runs after super has received the Bundle; a different parameter class there
        // raises ClassCastException at construction rather than when the task runs.
        params = (UploadVideoCallbackParams) getCommonParams();
    }

    public UploadVideoCallbackLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (UploadVideoCallbackParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<UploadVideoCallbackResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Only the task's type argument marks the answer as an
                // UploadVideoCallbackResponse, since call returns Object.
                return ContentDataManager.getInstance(context)
                        .getUserManager()
                        .uploadVideoCallback(params);
            }
        });
    }

}
