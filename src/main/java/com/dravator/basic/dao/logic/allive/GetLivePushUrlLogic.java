/*
 * Fetches the push URL for a live show. A constructor casts the Bundle's common params to
 * LiveDetailParams. invokeLogic queues a CallbackTask typed to CreateLiveResponse on
 * defaultCallBack, and its call() passes those params to getLiveInfo on the download manager.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.LiveDetailParams;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;

/**
 * 推流地址
 */
public class GetLivePushUrlLogic extends BaseLogic {

    /**
     * Set once per constructor, after super, and read only when call() runs.
     */
    private LiveDetailParams params;

    public GetLivePushUrlLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (LiveDetailParams) getCommonParams();
    }

    /**
     * Protected Messenger variant; it reads the params the same way as the public constructor.
     */
    protected GetLivePushUrlLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (LiveDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Uses the same CreateLiveResponse type argument as CreatLiveLogic, though call() returns
        // Object whatever getLiveInfo yields.
        fireConcurrenceTask(new CallbackTask<CreateLiveResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager().getLiveInfo(params);
            }

        });
    }

}
