/*
 * Uploads an input file: the UploadFileParams cast at construction, taken from the alrecord params
 * package, are passed to uploadInputFile inside a CallbackTask bound to defaultCallBack and typed
 * for InputFileResponse.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;

public class UploadFileLogic extends BaseLogic {

    private UploadFileParams params = (UploadFileParams) getCommonParams();

    protected UploadFileLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public UploadFileLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }


    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallbackTask<InputFileResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Calls uploadInputFile on ContentDataManager directly instead of going through
                // getDownloadManager as the other logic classes here do.
                return ContentDataManager.getInstance(context).uploadInputFile(params);
            }
        });
    }

}
