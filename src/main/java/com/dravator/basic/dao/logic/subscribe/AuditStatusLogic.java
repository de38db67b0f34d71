/*
 * Fetches audit status. CommonParams go to the follow manager's getAuditStatus, and its
 * AuditStatusBean is the result of a CallbackTask built with defaultCallBack and started by
 * fireConcurrenceTask. Both constructors are protected, so only code in this package or a subclass
 * can construct it.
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
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;

public class AuditStatusLogic extends BaseLogic {

    private CommonParams params;

    protected AuditStatusLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Throws ClassCastException unless the base class holds CommonParams.
        params = (CommonParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<AuditStatusBean>(defaultCallBack) {
            @Override
            public AuditStatusBean call() {
                // The whole request happens inside call(); invokeLogic itself only fires the task.
                return ContentDataManager.getInstance(context).getFollowManager().getAuditStatus(params);
            }
        });
    }

    protected AuditStatusLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle data) {
        super(context, remoteCallbackList, data);
        params = (CommonParams) getCommonParams();
    }

}
