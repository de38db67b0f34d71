/*
 * Sends a request for a code, using parameters read from the request bundle. After either
 * constructor has stored the typed parameters, invokeLogic queues a task tied to defaultCallBack.
 * The task's call asks the search manager to send the code and returns its reply as the task
 * result.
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
import com.dravator.basic.dao.model.params.user.SendCodeParams;

public class SendCodeLogic extends BaseLogic {

    private SendCodeParams params;

    @Override
    public void invokeLogic() {
        // CommonResponse is the type argument here, while call itself returns Object from the
        // manager.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getSearchManager().sendCode(params);
            }
        });
    }

    protected SendCodeLogic(Context paramContext, Messenger paramMessenger, Bundle paramBundle) {
        super(paramContext, paramMessenger, paramBundle);
        // Without this cast succeeding, no SendCodeParams are held and construction fails with
        // ClassCastException.
        params = (SendCodeParams)this.getCommonParams();
    }

    /**
     * @param paramContext        app context
     * @param paramRemoteCallbackList List of remoteCallBack callback list executed
     * @param paramBundle         Request parameter configuration package
     */
    public SendCodeLogic(Context paramContext, RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
        super(paramContext, paramRemoteCallbackList, paramBundle);
        params = (SendCodeParams)this.getCommonParams();
    }
}
