/*
 * Uploads a media file: invokeLogic hands fireConcurrenceTask a CallbackTask, built with
 * defaultCallBack, whose call() passes the UploadFileParams read at construction to
 * ContentDataManager.uploadMediaFile.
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
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;

public class MediaLoadLogic extends BaseLogic {

    /**
     * Same params class as MediaUploadFileLogic; the two differ only in the manager method called
     * and the task's response type.
     */
    private UploadFileParams params = (UploadFileParams) getCommonParams();

    protected MediaLoadLogic(Context context, Messenger callback, Bundle bundleData) {
        super(context, callback, bundleData);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallbackTask<MediaUploadResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).uploadMediaFile(params);
            }
        });
    }

    /**
     * Public; the Messenger constructor above is protected and so limited to this package and its
     * subclasses.
     */
    public MediaLoadLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundleData) {
        super(context, remoteCallbackList, bundleData);
    }

}
