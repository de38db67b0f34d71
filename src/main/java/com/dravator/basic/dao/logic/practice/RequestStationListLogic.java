/*
 * Requests the station list: params comes from getCommonParams when the object is built, and
 * invokeLogic hands fireConcurrenceTask a CallbackTask, tied to defaultCallBack, whose call()
 * queries the carousel manager.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.practice.StationParams;
import com.dravator.basic.dao.model.response.practice.StationListResponse;

public class RequestStationListLogic extends BaseLogic {

    /**
     * Runs after BaseLogic's constructor returns; a params object of another type throws
     * ClassCastException here, while a null result passes the cast.
     */
    private StationParams params = (StationParams) getCommonParams();

    /**
     * Protected, so outside this package and its subclasses only the RemoteCallbackList
     * constructor can be used.
     */
    protected RequestStationListLogic(Context context, Messenger callback, Bundle bundleData) {
        super(context, callback, bundleData);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallbackTask<StationListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getCarouselManager().requestStationList(params);
            }
        });
    }

    public RequestStationListLogic(Context context, RemoteCallbackList remoteCallbackList,
                                   Bundle bundleData) {
        super(context, remoteCallbackList, bundleData);
    }
}
