/*
 * Adds a reservation through the carousel manager's requestAddReservation, passing the
 * SubsCalendarParams from the bundle inside a CallbackTask. The CommonResponse goes back through
 * defaultCallBack. RequestEditReservationLogic uses the same params type and calls
 * requestEditReservation.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;

/**
 * Runs CarouselManager.requestAddReservation with the request params in the logic service and
 * replies with its CommonResponse.
 */
public class RequestAddReservationLogic extends BaseLogic {

    /**
     * Cast once after the super constructor has run; a params object of another type throws
     * ClassCastException while the logic is being created.
     */
    private SubsCalendarParams params = (SubsCalendarParams) getCommonParams();

    protected RequestAddReservationLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    /**
     * This public constructor forwards the RemoteCallbackList reply channel to BaseLogic; the
     * Messenger form is protected.
     */
    public RequestAddReservationLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // ContentDataManager is looked up when the task runs, not when this logic is
                // constructed.
                return ContentDataManager.getInstance(context).getCarouselManager().requestAddReservation(params);
            }
        });
    }
}
