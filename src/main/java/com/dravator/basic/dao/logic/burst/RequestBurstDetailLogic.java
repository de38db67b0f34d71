/*
 * Requests burst detail data from ContentDataManager. The params are read from getCommonParams()
 * when the object is built. invokeLogic() then passes a CallbackTask, bound to defaultCallBack, to
 * fireConcurrenceTask, and the task's call() does the lookup.
 */
package com.dravator.basic.dao.logic.burst;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;

public class RequestBurstDetailLogic extends BaseLogic {

    /**
     * Field initializers run after the super constructor returns, so getCommonParams() sees
     * whatever BaseLogic set up. A value of another type fails this cast with ClassCastException
     * during construction.
     */
    private BurstDetailParams params = (BurstDetailParams) getCommonParams();

    protected RequestBurstDetailLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<BurstDetailResult>(defaultCallBack) {

            @Override
            public Object call() {
                // The params field and context are read only when call() runs, not when the task
                // is created.
                return ContentDataManager
                        .getInstance(context).getBurstDetail(params);
            }
        });
    }

    public RequestBurstDetailLogic(Context context,
                                   RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
