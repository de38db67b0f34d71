/*
 * Runs reporterUpload on the search manager as a CallbackTask bound to defaultCallBack, typed with
 * the general CommonResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.ReporterUploadParams;

public class ReporterUploadLogic extends BaseLogic {

    /**
     * Cast from the common params in both constructors, and another type throws
     * ClassCastException.
     */
    private ReporterUploadParams params;

    /**
     * Protected Messenger variant, so outside this package and subclasses only the public
     * RemoteCallbackList constructor can be used.
     */
    protected ReporterUploadLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (ReporterUploadParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The upload is not started here; it runs when the submitted task's call() is invoked.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .reporterUpload(params);
            }
        });
    }

    public ReporterUploadLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (ReporterUploadParams) getCommonParams();
    }
}
