/*
 * Fetches a list of ads from the news data source with LiveAdListParams, the same type
 * AdDetailLogic uses for an ad's detail. The params are cast once at construction and sent by a
 * CallbackTask for ADListResponse queued through fireConcurrenceTask.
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
import com.dravator.basic.dao.model.response.live.ADListResponse;

public class LiveAdListLogic extends BaseLogic {

    private LiveAdListParams params;

    protected LiveAdListLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
        this.params = (LiveAdListParams) getCommonParams();
    }

    public LiveAdListLogic(Context context, RemoteCallbackList defaultCallBack, Bundle bundle) {
        super(context, defaultCallBack, bundle);
        this.params = (LiveAdListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // call() is declared to return ADListResponse, matching the task's type argument, so
        // getAdList must return that type for this to build.
        fireConcurrenceTask(new CallbackTask<ADListResponse>(defaultCallBack) {
            @Override
            public ADListResponse call() {
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                return dataManager.getNewsDataSource().getAdList(params);
            }
        });
    }
}
