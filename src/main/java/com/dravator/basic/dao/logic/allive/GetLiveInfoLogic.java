/*
 * Requests live details. The only constructor takes a Messenger and casts the Bundle's common
 * params to FinishLiveParams. invokeLogic queues a CallbackTask typed to ALLiveFinishResponse, and
 * its call() passes those params to finishLiveSession.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.FinishLiveParams;
import com.dravator.basic.dao.model.response.allive.ALLiveFinishResponse;

/**
 * 直播详情
 */
public class GetLiveInfoLogic extends BaseLogic {

    /**
     * FinishLiveParams is the same type FinishLivelLogic reads, so both take one Bundle layout.
     */
    private FinishLiveParams params;

    /**
     * Protected and the only constructor here, so only this package or subclasses can create the
     * class; there is no RemoteCallbackList variant.
     */
    protected GetLiveInfoLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (FinishLiveParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<ALLiveFinishResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The download-manager method called here is finishLiveSession.
                return ContentDataManager.getInstance(context).getDownloadManager().finishLiveSession(params);
            }

        });
    }

}
