/*
 * Sends a read-audit request through the follow manager. Each constructor casts the parameters to
 * ReadAuditParams, and invokeLogic wraps the readAudit call in a CallbackTask tied to
 * defaultCallBack before handing it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;

/**
 * Both constructors here are protected, unlike its sibling classes, so only subclasses or code in
 * the same package can create it.
 */
public class ReadAuditLogic extends BaseLogic {

    private ReadAuditParams params;


    protected ReadAuditLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        params = (ReadAuditParams) getCommonParams();
    }

    protected ReadAuditLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
        params = (ReadAuditParams) getCommonParams();
    }



    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<ReadAuditResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // context is the field inherited from BaseLogic.
                return ContentDataManager.getInstance(context).getFollowManager().readAudit(params);
            }
        });
    }
}
