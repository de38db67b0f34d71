/*
 * Uploads a video: construction casts the parameters BaseLogic reads from the Bundle to
 * UploadVideoParams. invokeLogic wraps the user manager's uploadVideo call in a CallbackTask typed
 * for UploadVideoResponse and submits it with fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.material.UploadVideoParams;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;

public class UploadVideoLogic extends BaseLogic {
    
    private UploadVideoParams params;

    /**
     * Protected, so only the package or subclasses use the Messenger reply path. The public
     * constructor below takes a RemoteCallbackList instead and sets params the same way.
     */
    protected UploadVideoLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        params = (UploadVideoParams) getCommonParams();
    }

    public UploadVideoLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (UploadVideoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<UploadVideoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context)
                        .getUserManager()
                        .uploadVideo(params);
            }
        });
    }

}
