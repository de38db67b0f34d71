/*
 * Uploads burst info through ContentDataManager.uploadBurstInfo. The params come from
 * getCommonParams(). The call is wrapped in a CallbackTask that reports to defaultCallBack, and
 * the inherited uploadProcessCallback is forwarded so the manager receives it together with the
 * params.
 */
package com.dravator.basic.dao.logic.burst;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;

public class UploadBurstInfoLogic extends BaseLogic {

    /**
     * Filled after BaseLogic's constructor finishes. A non-UploadBurstInfoParams value throws
     * ClassCastException before invokeLogic() can run.
     */
    private UploadBurstInfoParams params = (UploadBurstInfoParams) getCommonParams();

    protected UploadBurstInfoLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Unlike the plain fetch logics, this one passes a second argument,
                // uploadProcessCallback, alongside params. The returned object becomes the task's
                // CommonResponse result.
                return ContentDataManager
                        .getInstance(context).uploadBurstInfo(params, uploadProcessCallback);
            }
        });
    }

    public UploadBurstInfoLogic(Context context,
                                RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
