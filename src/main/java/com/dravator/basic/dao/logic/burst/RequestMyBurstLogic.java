/*
 * Loads the current user's bursts through ContentDataManager.getMyBursts. The params come from
 * getCommonParams(), and the work is wrapped in a CallbackTask handed to fireConcurrenceTask with
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.burst;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;

public class RequestMyBurstLogic extends BaseLogic {

    /**
     * Set once, right after either constructor's super call. The cast requires getCommonParams()
     * to return MyBurstParams or null.
     */
    private MyBurstParams params = (MyBurstParams) getCommonParams();

    protected RequestMyBurstLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<MyBurstResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager
                        .getInstance(context).getMyBursts(params);
            }
        });
    }

    /**
     * Does the same as the Messenger constructor except for the callback target passed to
     * BaseLogic. Both leave params filled the same way.
     */
    public RequestMyBurstLogic(Context context,
                               RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
