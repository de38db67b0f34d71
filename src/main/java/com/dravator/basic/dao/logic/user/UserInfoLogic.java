/*
 * Fetches user information using parameters from a request bundle. The constructors cast the base
 * class's common parameters to UserInfoParams and keep them. invokeLogic fires a CallbackTask
 * typed for UserInfoBean with defaultCallBack, and that task's call returns the search manager's
 * getUserInfo result.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

public class UserInfoLogic extends BaseLogic {

    private UserInfoParams params;

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<UserInfoBean>(defaultCallBack) {
            @Override
            public Object call() {
                // The lookup runs only when the queue executes this task, not when invokeLogic
                // returns.
                return ContentDataManager.getInstance(context).getSearchManager().getUserInfo(params);
            }
        });
    }

    protected UserInfoLogic(Context paramContext, Messenger paramMessenger, Bundle paramBundle) {
        super(paramContext, paramMessenger, paramBundle);
        // params is null until this line, after the base constructor; a mismatched parameter type
        // throws ClassCastException.
        params = (UserInfoParams) this.getCommonParams();
    }

    /**
     * @param paramContext             app context
     * @param paramRemoteCallbackList  List of remoteCallBack callback list executed
     * @param paramBundle              Request parameter configuration package
     */
    public UserInfoLogic(Context paramContext, RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
        super(paramContext, paramRemoteCallbackList, paramBundle);
        params = (UserInfoParams) this.getCommonParams();
    }
}
