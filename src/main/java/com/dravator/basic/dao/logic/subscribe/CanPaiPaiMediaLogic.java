/*
 * Queries the follow manager's getCanPaiPai with CommonParams. Its CanPaiPaiResponse becomes the
 * result of a CallbackTask built with defaultCallBack and fired through fireConcurrenceTask.
 * Either constructor forwards its reply channel and the Bundle to BaseLogic, then casts the common
 * params.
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
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;

/**
 * 判断有没有派派权限
 *
 */
public class CanPaiPaiMediaLogic extends BaseLogic {
    /**
     * Uses the plain CommonParams type, as AuditStatusLogic and AuthGroupLogic do, rather than a
     * request-specific class.
     */
    private CommonParams params;

    protected CanPaiPaiMediaLogic(Context context, Messenger messenger,
                                     Bundle data) {
        super(context, messenger, data);
        params = (CommonParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The type argument matches getCanPaiPai's return type.
        fireConcurrenceTask(new CallbackTask<CanPaiPaiResponse>(defaultCallBack) {
            @Override
            public CanPaiPaiResponse call() {
                return ContentDataManager.getInstance(context).getFollowManager()
                        .getCanPaiPai(params);
            }
        });
    }

    public CanPaiPaiMediaLogic(Context context, RemoteCallbackList remoteCallbackList,
                               Bundle data) {
        super(context, remoteCallbackList, data);
        params = (CommonParams) getCommonParams();
    }

}
