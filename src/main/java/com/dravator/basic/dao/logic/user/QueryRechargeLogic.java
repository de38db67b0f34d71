/*
 * Queries a recharge through queryRecharge on the search manager, wrapped in a CallbackTask bound
 * to defaultCallBack, using CheckPayResultParams from the common params.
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
import com.dravator.basic.dao.model.params.user.CheckPayResultParams;

public class QueryRechargeLogic extends BaseLogic {
    /**
     * A common params object of another type makes the cast in either constructor throw
     * ClassCastException.
     */
    private CheckPayResultParams params;
    protected QueryRechargeLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (CheckPayResultParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        // Typed with the general CommonResponse; fireConcurrenceTask only receives the task, and
        // queryRecharge runs when call() does.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .queryRecharge(params);
            }
        });
    }
    public QueryRechargeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (CheckPayResultParams) getCommonParams();
    }
}
