/*
 * Looks up a specific street through getSpecifyStreet on the event manager, typed for
 * SpecifyStreetResponse. The params come from getCommonParams(), and the request runs as a
 * CallbackTask bound to defaultCallBack. Both constructors are public here, unlike its siblings,
 * where the Messenger one is protected.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.RequestSpecifyStreetParams;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;

public class RequestSpecifyStreetLogic extends BaseLogic {

    /**
     * Evaluated after the super constructor in each path. The cast throws ClassCastException if
     * getCommonParams() returns another params type.
     */
    private RequestSpecifyStreetParams params = (RequestSpecifyStreetParams) getCommonParams();

    public RequestSpecifyStreetLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<SpecifyStreetResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // params and context are read only when the task calls this method.
                return ContentDataManager
                        .getInstance(context).getEventManager().getSpecifyStreet(params);
            }
        });
    }

    public RequestSpecifyStreetLogic(Context context,
                                     RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
