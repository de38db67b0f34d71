/*
 * Removes a media collection. CancelMediaCollectionParams go to the search manager's
 * cancelMediaCollection, and its CommonResponse is returned from a CallbackTask fired with
 * fireConcurrenceTask. Unlike the neighbouring subscribe logics, it goes through getSearchManager
 * instead of getFollowManager, and its params class comes from the user params package.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.CancelMediaCollectionParams;

/**
 * 取消媒体号收藏
 *
 */
public class CancelMediaCollectionLogic extends BaseLogic {
    private CancelMediaCollectionParams params;

    protected CancelMediaCollectionLogic(Context context, Messenger messenger,
             Bundle data) {
        super(context, messenger, data);
        // Throws ClassCastException here if the params are of another type.
        params = (CancelMediaCollectionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // The search manager is looked up from the inherited context on each call.
                return ContentDataManager.getInstance(context).getSearchManager()
                        .cancelMediaCollection(params);
            }
        });
    }

    public CancelMediaCollectionLogic(Context context, RemoteCallbackList remoteCallbackList,
             Bundle data) {
        super(context, remoteCallbackList, data);
        params = (CancelMediaCollectionParams) getCommonParams();
    }

}
