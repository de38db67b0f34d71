/*
 * Stops an explanation: the params cast at construction are passed to stopExplain on the download
 * manager, inside a CallbackTask bound to defaultCallBack and typed for CommonResponse.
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
import com.dravator.basic.dao.model.params.allive.StartExplainParams;

public class StopExplainLogic extends BaseLogic {

    /**
     * Uses StartExplainParams, the same type StartExplainLogic sends, so stop requests are built
     * from the same fields as start requests.
     */
    private StartExplainParams params = (StartExplainParams) getCommonParams();

    protected StopExplainLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public StopExplainLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .stopExplain(params);
            }
        });
    }

}
