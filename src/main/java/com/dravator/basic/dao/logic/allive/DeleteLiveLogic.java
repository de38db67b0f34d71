/*
 * Deletes a live show. The constructor casts getCommonParams() to DeleteLiveParams. invokeLogic
 * queues a CallbackTask built on defaultCallBack, and its call() passes those params to deleteLive
 * on the download manager.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.DeleteLiveParams;

/**
 * 删除直播
 */
public class DeleteLiveLogic extends BaseLogic {

    /**
     * Cast once in each constructor; the Bundle must carry DeleteLiveParams or ClassCastException
     * follows.
     */
    private DeleteLiveParams params;

    public DeleteLiveLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (DeleteLiveParams) getCommonParams();
    }

    protected DeleteLiveLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (DeleteLiveParams) getCommonParams();
    }

    /**
     * Each call queues a fresh task, so calling it twice sends the delete twice.
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The CommonResponse type argument places no check on deleteLive's result, since
                // call() returns Object.
                return ContentDataManager.getInstance(context).getDownloadManager().deleteLive(params);
            }

        });
    }

}
