/*
 * Loads the authentication group list. CommonParams go to the follow manager's getAuthGroups, and
 * the AuthGroupListBean is returned from a CallbackTask fired with fireConcurrenceTask. As in
 * AuditStatusLogic, both constructors are protected and differ only in handing BaseLogic a
 * Messenger or a RemoteCallbackList.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;

/**
 * 获取认证分组
 *
 */
public class AuthGroupLogic extends BaseLogic {

    /**
     * Assigned in either constructor and read only inside call().
     */
    private CommonParams params;

    protected AuthGroupLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (CommonParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // defaultCallBack and context are not declared here; both come from BaseLogic.
        fireConcurrenceTask(new CallbackTask<AuthGroupListBean>(defaultCallBack) {
            @Override
            public AuthGroupListBean call() {
                return ContentDataManager.getInstance(context).getFollowManager().getAuthGroups(params);
            }
        });
    }

    protected AuthGroupLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle data) {
        super(context, remoteCallbackList, data);
        params = (CommonParams) getCommonParams();
    }

}
