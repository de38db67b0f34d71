/*
 * Submits a questionWatchPay request on the search manager as a CallbackTask bound to
 * defaultCallBack, expecting a PayResponse and using QuestionWatchPayParams cast from the common
 * params.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.QuestionWatchPayParams;
import com.dravator.basic.dao.model.response.user.PayResponse;

public class QuestionWatchPayLogic extends BaseLogic {
    /**
     * Assigned once per constructor; the cast throws ClassCastException for another type and keeps
     * null.
     */
    private QuestionWatchPayParams params;
    protected QuestionWatchPayLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (QuestionWatchPayParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<PayResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Context and params are read when call() runs, through the enclosing instance,
                // and are not copied into the task when it is built.
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .questionWatchPay(params);
            }
        });
    }

    public QuestionWatchPayLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (QuestionWatchPayParams) getCommonParams();
    }
}
