/*
 * Fetches authentication info. AuthInfoParams go to the follow manager's getAuthInfoList, and its
 * AuthInfoResponse becomes the result of the task that invokeLogic hands to fireConcurrenceTask.
 * The Messenger constructor is protected and the RemoteCallbackList one is public; both forward
 * the Bundle to BaseLogic before casting the params.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.AuthInfoParams;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;

/**
 * 获取认证信息
 *
 */
public class AuthInfoListLogic extends BaseLogic {
    private AuthInfoParams params;

    protected AuthInfoListLogic(Context context, Messenger messenger,
                               Bundle data) {
        super(context, messenger, data);
        // Fails with ClassCastException if the params are not AuthInfoParams.
        params = (AuthInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<AuthInfoResponse>(defaultCallBack) {
            @Override
            public AuthInfoResponse call() {
                // Requested through the follow manager, not the search manager.
                return ContentDataManager.getInstance(context).getFollowManager()
                        .getAuthInfoList(params);
            }
        });
    }

    public AuthInfoListLogic(Context context, RemoteCallbackList remoteCallbackList,
                             Bundle data) {
        super(context, remoteCallbackList, data);
        params = (AuthInfoParams) getCommonParams();
    }

}
