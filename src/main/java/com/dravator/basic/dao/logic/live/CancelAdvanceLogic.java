/*
 * Passes DoAdvanceParams straight to ContentDataManager.cancelAdvanceAction inside a CallbackTask
 * for DoAdvanceResult. It mirrors DoAdvanceLogic, sharing its parameter and result types and
 * differing only in the manager method called.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;

public class CancelAdvanceLogic extends BaseLogic {

    /**
     * Package-private and read by call() when the task runs, so a value reassigned after
     * construction is the one sent.
     */
    DoAdvanceParams params;

    protected CancelAdvanceLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
        this.params = (DoAdvanceParams) getCommonParams();
    }

    public CancelAdvanceLogic(Context context, RemoteCallbackList defaultCallBack, Bundle params) {
        super(context, defaultCallBack,  params);
        this.params = (DoAdvanceParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<DoAdvanceResult>(defaultCallBack) {
            @Override
            public Object call() {
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                // The call goes to ContentDataManager itself rather than to one of its
                // sub-managers.
                return dataManager.cancelAdvanceAction(params);
            }
        });
    }
}
