/*
 * Sends a password-retrieval request built from a request bundle. Each constructor lets the base
 * class read the bundle and keeps the parameters it yields. invokeLogic then queues a task tied to
 * the base class's default callback. When that task runs, it passes the parameters to the search
 * manager and returns that manager's answer.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;

public class RetrievePwdLogic extends BaseLogic {

    private RetrievePwdParams params;

    @Override
    public void invokeLogic() {
        // The anonymous task reads params and context from this instance when call runs, not when
        // it is queued.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getSearchManager().retrievePwd(params);
            }
        });
    }

    protected RetrievePwdLogic(Context paramContext, Messenger paramMessenger, Bundle paramBundle) {
        super(paramContext, paramMessenger, paramBundle);
        // The cast throws ClassCastException if the bundle held parameters of another type; params
        // stays null until super returns.
        params = (RetrievePwdParams)this.getCommonParams();
    }

    /**
     * @param paramContext        app context
     * @param paramRemoteCallbackList List of remoteCallBack callback list executed
     * @param paramBundle         Request parameter configuration package
     */
    public RetrievePwdLogic(Context paramContext, RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
        super(paramContext, paramRemoteCallbackList, paramBundle);
        params = (RetrievePwdParams)this.getCommonParams();
    }
}
