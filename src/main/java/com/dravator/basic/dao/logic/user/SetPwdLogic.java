/*
 * Sets a password from parameters carried in a request bundle. Construction casts the base class's
 * common parameters to SetPwdParams. invokeLogic wraps the search manager's setPwd call in a
 * CallbackTask using defaultCallBack and fires it on the concurrent queue.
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
import com.dravator.basic.dao.model.params.user.SetPwdParams;

public class SetPwdLogic extends BaseLogic {

    private SetPwdParams params;

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The manager's reply becomes the task's result; this method adds no checks of its
                // own.
                return ContentDataManager.getInstance(context).getSearchManager().setPwd(params);
            }
        });
    }

    protected SetPwdLogic(Context paramContext, Messenger paramMessenger, Bundle paramBundle) {
        super(paramContext, paramMessenger, paramBundle);
        // ClassCastException here means the bundle was built for a different request.
        params = (SetPwdParams)this.getCommonParams();
    }

    /**
     * @param paramContext        app context
     * @param paramRemoteCallbackList List of remoteCallBack callback list executed
     * @param paramBundle         Request parameter configuration package
     */
    public SetPwdLogic(Context paramContext, RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
        super(paramContext, paramRemoteCallbackList, paramBundle);
        params = (SetPwdParams)this.getCommonParams();
    }
}
