/*
 * Submits an invite code taken from a request bundle. The base-class constructor parses the
 * bundle, and this class keeps the result as SetInviteCodeParams. invokeLogic hands the queue a
 * task bound to defaultCallBack, and that task forwards the parameters to the search manager's
 * setInviteCode.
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
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;

public class SetInviteCodeLogic extends BaseLogic {

    private SetInviteCodeParams params;

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs on whatever thread the queue uses, so it sees the params field as it is at
                // run time.
                return ContentDataManager.getInstance(context).getSearchManager().setInviteCode(params);
            }
        });
    }

    protected SetInviteCodeLogic(Context paramContext, Messenger paramMessenger, Bundle paramBundle) {
        super(paramContext, paramMessenger, paramBundle);
        // params is assigned only after the super call, so the base constructor cannot see it; a
        // mismatched type throws ClassCastException.
        params = (SetInviteCodeParams)this.getCommonParams();
    }

    /**
     * @param paramContext        app context
     * @param paramRemoteCallbackList List of remoteCallBack callback list executed
     * @param paramBundle         Request parameter configuration package
     */
    public SetInviteCodeLogic(Context paramContext, RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
        super(paramContext, paramRemoteCallbackList, paramBundle);
        params = (SetInviteCodeParams)this.getCommonParams();
    }
}
