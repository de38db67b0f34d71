/*
 * Uploads a shot to an activity: it reuses UploadMaterialParams, cast from the Bundle's parameters
 * at construction. invokeLogic queues a CallbackTask that passes them to the user manager's
 * uploadShotToActivity, with the answer typed as CommonResponse2.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;

public class UploadShotToActivityLogic extends BaseLogic {

    /**
     * Same parameter class as UploadMaterialLogic; only the manager method called in invokeLogic
     * differs between the two.
     */
    private UploadMaterialParams params;

    protected UploadShotToActivityLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        params = (UploadMaterialParams) getCommonParams();
    }

    public UploadShotToActivityLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (UploadMaterialParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task receives BaseLogic's defaultCallBack, so this class defines no result handling
        // of its own.
        fireConcurrenceTask(new CallbackTask<CommonResponse2>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context)
                        .getUserManager()
                        .uploadShotToActivity(params);
            }
        });
    }

}
