/*
 * Loads the user's streets with the event manager's getMyStreets. The RequestMyStreetParams come
 * from getCommonParams(), and the call is fired through fireConcurrenceTask as a CallbackTask tied
 * to defaultCallBack.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.RequestMyStreetParams;

public class RequestMyStreetListLogic extends BaseLogic {

    /**
     * The initializer runs after either super constructor call. A value of another type fails this
     * cast when the object is built.
     */
    private RequestMyStreetParams params = (RequestMyStreetParams) getCommonParams();

    protected RequestMyStreetListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<RequestMyStreetParams>(defaultCallBack) {

            @Override
            public Object call() {
                // Whatever getMyStreets returns becomes the result of the task.
                return ContentDataManager
                        .getInstance(context).getEventManager().getMyStreets(params);
            }
        });
    }

    public RequestMyStreetListLogic(Context context,
                                    RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
