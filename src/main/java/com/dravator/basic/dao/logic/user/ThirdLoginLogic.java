/*
 * Performs a third-party login with parameters from a request bundle. Both constructors store the
 * base class's common parameters as ThirdLoginParams. invokeLogic queues a CallbackTask typed for
 * ThirdLoginResult and tied to defaultCallBack. The task's call returns whatever the search
 * manager's thirdLogin produces.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;

public class ThirdLoginLogic extends BaseLogic {

    private ThirdLoginParams params;

    @Override
    public void invokeLogic() {
        // Unlike the CommonResponse tasks in this package, this one is typed ThirdLoginResult.
        fireConcurrenceTask(new CallbackTask<ThirdLoginResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getSearchManager().thirdLogin(params);
            }
        });
    }

    protected ThirdLoginLogic(Context paramContext, Messenger paramMessenger, Bundle paramBundle) {
        super(paramContext, paramMessenger, paramBundle);
        // The cast fails with ClassCastException if the common parameters are not
        // ThirdLoginParams; before it runs, params is null.
        params = (ThirdLoginParams) this.getCommonParams();
    }

    /**
     * @param paramContext             app context
     * @param paramRemoteCallbackList  List of remoteCallBack callback list executed
     * @param paramBundle              Request parameter configuration package
     */
    public ThirdLoginLogic(Context paramContext, RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
        super(paramContext, paramRemoteCallbackList, paramBundle);
        params = (ThirdLoginParams) this.getCommonParams();
    }
}
