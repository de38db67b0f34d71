/*
 * Requests station information: invokeLogic hands fireConcurrenceTask a CallbackTask, built on
 * defaultCallBack, whose call() passes the StationInfoParams read at construction to the carousel
 * manager's requestStationInfo.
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
import com.dravator.basic.dao.model.response.practice.StationBean;

/**
 * @ClassName RequestStationsInfoLogic
 * @Description 获取站点信息
 */
public class RequestStationsInfoLogic extends BaseLogic {

    /**
     * The cast throws ClassCastException if getCommonParams yields another params type; a null
     * result is kept as null.
     */
    private StationInfoParams params = (StationInfoParams) getCommonParams();

    protected RequestStationsInfoLogic(Context context, Messenger callback, Bundle bundleData) {
        super(context, callback, bundleData);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallbackTask<StationBean>(defaultCallBack) {

            @Override
            public Object call() {
                // context here is the field inherited from BaseLogic, and the StationBean type
                // argument only names the expected result, since call() returns Object.
                return ContentDataManager.getInstance(context).getCarouselManager().requestStationInfo(params);
            }
        });
    }

    public RequestStationsInfoLogic(Context context, RemoteCallbackList remoteCallbackList,
                                   Bundle bundleData) {
        super(context, remoteCallbackList, bundleData);
    }
}
