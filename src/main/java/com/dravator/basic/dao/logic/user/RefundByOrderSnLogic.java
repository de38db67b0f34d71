/*
 * Requests a refund through refundByOrderSn on the search manager inside a CallbackTask bound to
 * defaultCallBack, expecting a PayResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.user.PayResponse;

public class RefundByOrderSnLogic extends BaseLogic {
    /**
     * Typed as LiveTopUpParams as it stands, and the cast in either constructor throws
     * ClassCastException for another type.
     */
    private LiveTopUpParams params;
    protected RefundByOrderSnLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (LiveTopUpParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Only the task is handed to fireConcurrenceTask here, and refundByOrderSn is called when
        // call() runs.
        fireConcurrenceTask(new CallbackTask<PayResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .refundByOrderSn(params);
            }
        });
    }

    /**
     * Public counterpart replying through a RemoteCallbackList.
     */
    public RefundByOrderSnLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (LiveTopUpParams) getCommonParams();
    }
}
