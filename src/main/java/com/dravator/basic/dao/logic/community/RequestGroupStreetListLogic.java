/*
 * Requests a group's street list through the event manager's getGroupStreetList, typed for
 * StreetListResponse. The RequestGroupStreetListParams come from getCommonParams(), and
 * invokeLogic() wraps the request in a CallbackTask bound to defaultCallBack for
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.RequestGroupStreetListParams;
import com.dravator.basic.dao.model.response.community.StreetListResponse;

public class RequestGroupStreetListLogic extends BaseLogic {

    /**
     * Set once the BaseLogic constructor returns. Any params object not of this type throws
     * ClassCastException during construction.
     */
    private RequestGroupStreetListParams params = (RequestGroupStreetListParams) getCommonParams();

    protected RequestGroupStreetListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<StreetListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The manager and event manager are fetched from context at call time, and params
                // is passed through unchanged.
                return ContentDataManager
                        .getInstance(context).getEventManager().getGroupStreetList(params);
            }
        });
    }

    public RequestGroupStreetListLogic(Context context,
                                       RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
