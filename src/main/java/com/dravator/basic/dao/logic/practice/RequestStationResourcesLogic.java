/*
 * Loads a station's resources by passing the StationInfoParams from the bundle to the carousel
 * manager's requestStationResources. The call runs in a CallbackTask, and the StationInfoResponse
 * it returns reaches the caller through defaultCallBack.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;

/**
 * Runs CarouselManager.requestStationResources (the institutes, venues, resources and teams of a
 * station) in the logic service and replies with its StationInfoResponse.
 */
public class RequestStationResourcesLogic extends BaseLogic {

    /**
     * Initialised after BaseLogic's constructor, so getCommonParams can read the bundle; the cast
     * throws ClassCastException if the stored params are not StationInfoParams.
     */
    private StationInfoParams params = (StationInfoParams) getCommonParams();

    protected RequestStationResourcesLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public RequestStationResourcesLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        // Forwards the RemoteCallbackList reply channel to BaseLogic; it is the only public
        // constructor.
        super(context, callbackList, bundle);
    }

    /**
     * Because call() returns Object, the StationInfoResponse type argument is never checked; the
     * suppressions silence the generic warnings.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<StationInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The manager's result is returned unchanged as the task result.
                return ContentDataManager.getInstance(context).getCarouselManager().requestStationResources(params);
            }
        });
    }
}
