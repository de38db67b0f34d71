/*
 * Starts an explanation: the StartExplainParams cast at construction go to startExplain on the
 * download manager, inside a CallbackTask bound to defaultCallBack that fireConcurrenceTask
 * starts.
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

public class StartExplainLogic extends BaseLogic {

    /**
     * StopExplainLogic casts to this same params type, so a single StartExplainParams shape feeds
     * both the start and the stop requests.
     */
    private StartExplainParams params = (StartExplainParams) getCommonParams();

    protected StartExplainLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public StartExplainLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .startExplain(params);
            }
        });
    }

}
