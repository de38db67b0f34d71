/*
 * Uploads a material item: the Bundle's parameters are cast to UploadMaterialParams when the logic
 * is built. invokeLogic submits a CallbackTask whose call delegates to the user manager's
 * uploadMaterial, with the result typed as the generic CommonResponse2.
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

public class UploadMaterialLogic extends BaseLogic {
    
    private UploadMaterialParams params;

    protected UploadMaterialLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        // A Bundle carrying a different parameter class makes this cast throw ClassCastException,
        // so construction fails before any upload is queued.
        params = (UploadMaterialParams) getCommonParams();
    }

    public UploadMaterialLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (UploadMaterialParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse2>(defaultCallBack) {
            @Override
            public Object call() {
                // ContentDataManager is resolved from the context each time call runs, not kept in
                // a field.
                return ContentDataManager.getInstance(context)
                        .getUserManager()
                        .uploadMaterial(params);
            }
        });
    }

}
