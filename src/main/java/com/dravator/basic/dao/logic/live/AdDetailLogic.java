/*
 * Loads an ad's detail through the news data source, using LiveAdListParams as the request. The
 * constructor stores the cast parameters, and invokeLogic queues a CallbackTask whose call()
 * passes them to getAdDetail.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;

public class AdDetailLogic extends BaseLogic {
    private LiveAdListParams params;

    protected AdDetailLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
        // Throws ClassCastException here, not at request time, if the common params are of another
        // type.
        this.params = (LiveAdListParams) getCommonParams();
    }

    public AdDetailLogic(Context context, RemoteCallbackList defaultCallBack, Bundle params) {
        super(context, defaultCallBack,  params);
        this.params = (LiveAdListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<ADDetailResponse>(defaultCallBack) {
            // call() declares ADDetailResponse instead of Object, so a data-source method
            // returning another type would fail to build.
            @Override
            public ADDetailResponse call() {
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                return dataManager.getNewsDataSource().getAdDetail(params);
            }
        });
    }
}
