/*
 * Uploads a picture: at construction the parameters that BaseLogic pulls from the Bundle are cast
 * to UploadPictureParams. invokeLogic passes fireConcurrenceTask a CallbackTask whose call
 * forwards them to the user manager's uploadPicture, expecting an UploadPictureResponse.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.material.UploadPictureParams;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;

public class UploadPictureLogic extends BaseLogic {
    
    private UploadPictureParams params;

    /**
     * Two constructors match BaseLogic's two reply channels: a Messenger here (protected) and a
     * RemoteCallbackList below (public). Both end with the same cast, which throws
     * ClassCastException on a mismatched parameter type.
     */
    protected UploadPictureLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        params = (UploadPictureParams) getCommonParams();
    }

    public UploadPictureLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (UploadPictureParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<UploadPictureResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context)
                        .getUserManager()
                        .uploadPicture(params);
            }
        });
    }

}
