/*
 * Uploads an input file: invokeLogic hands fireConcurrenceTask a CallbackTask, built with
 * defaultCallBack, whose call() sends the UploadFileParams read at construction to
 * ContentDataManager.uploadInputFile.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;

public class MediaUploadFileLogic extends BaseLogic {

    /**
     * Cast after BaseLogic's constructor returns; another params type fails with
     * ClassCastException during construction.
     */
    private UploadFileParams params = (UploadFileParams) getCommonParams();

    protected MediaUploadFileLogic(Context context, Messenger callback, Bundle bundleData) {
        super(context, callback, bundleData);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallbackTask<InputFileResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Expected result is InputFileResponse, returned as Object, while MediaLoadLogic
                // sends the same params class to uploadMediaFile instead.
                return ContentDataManager.getInstance(context).uploadInputFile(params);
            }
        });
    }

    public MediaUploadFileLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundleData) {
        super(context, remoteCallbackList, bundleData);
    }

}
