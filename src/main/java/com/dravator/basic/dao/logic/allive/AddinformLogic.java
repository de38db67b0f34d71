/*
 * Files a new report. The constructor casts the Bundle's common params to ALAddInformParams.
 * invokeLogic queues a CallbackTask on defaultCallBack, and its call() hands those params to
 * addInform on the download manager, together with the inherited uploadProcessCallback.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.ALAddInformParams;
import com.dravator.basic.dao.model.response.shot.CommentResponse;

/**
 * 举报新建
 */
public class AddinformLogic extends BaseLogic {

    /**
     * Set in both constructors after super, so it is null during the BaseLogic constructor.
     */
    private ALAddInformParams params;

    /**
     * Takes a RemoteCallbackList as the reply channel and passes it straight to BaseLogic.
     */
    public AddinformLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (ALAddInformParams) getCommonParams();
    }

    protected AddinformLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (ALAddInformParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Typed as CommentResponse, but call() returns Object, so the type argument places no
        // check on what addInform returns.
        fireConcurrenceTask(new CallbackTask<CommentResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Among these logic classes, only this call also passes uploadProcessCallback
                // alongside the params.
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .addInform(params, uploadProcessCallback);
            }

        });
    }

}
