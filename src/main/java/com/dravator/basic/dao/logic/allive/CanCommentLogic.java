/*
 * Asks whether commenting is allowed. The constructor casts the Bundle's common params to
 * CanCommentParams. invokeLogic queues a CallbackTask tied to defaultCallBack, whose call() passes
 * those params to canComment on the download manager.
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
import com.dravator.basic.dao.model.params.allive.CanCommentParams;

public class CanCommentLogic extends BaseLogic {

    /**
     * Holds the cast params between construction and the later call() that reads them.
     */
    private CanCommentParams params;

    /**
     * If the Bundle carries another params class, the cast after super throws ClassCastException.
     */
    public CanCommentLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (CanCommentParams) getCommonParams();
    }

    protected CanCommentLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (CanCommentParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Looks up ContentDataManager with the inherited context each time the task runs.
                return ContentDataManager.getInstance(context).getDownloadManager().canComment(params);
            }

        });
    }

}
