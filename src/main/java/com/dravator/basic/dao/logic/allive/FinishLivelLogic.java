/*
 * Finishes a live show. A constructor casts the Bundle's common params to FinishLiveParams.
 * invokeLogic queues a CallbackTask typed to ALLiveFinishResponse on defaultCallBack, and its
 * call() passes the params to finishLive.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.FinishLiveParams;
import com.dravator.basic.dao.model.response.allive.ALLiveFinishResponse;

/**
 * 完成直播
 */
public class FinishLivelLogic extends BaseLogic {

    /**
     * GetLiveInfoLogic reads the same FinishLiveParams type, but it calls finishLiveSession
     * instead.
     */
    private FinishLiveParams params;

    /**
     * The Bundle must carry FinishLiveParams; any other class makes the cast after super throw.
     */
    public FinishLivelLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (FinishLiveParams) getCommonParams();
    }

    protected FinishLivelLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (FinishLiveParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<ALLiveFinishResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // call() returns Object, so ALLiveFinishResponse is only the type argument and
                // does not type this return.
                return ContentDataManager.getInstance(context).getDownloadManager().finishLive(params);
            }

        });
    }

}
