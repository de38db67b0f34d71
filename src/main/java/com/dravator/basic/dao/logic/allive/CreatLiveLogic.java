/*
 * Creates a live show. The Bundle given to a constructor is cast to CreatLiveParams through
 * getCommonParams(). invokeLogic queues a CallbackTask typed to CreateLiveResponse on
 * defaultCallBack, and its call() passes the params to createLive.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.CreatLiveParams;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;

/**
 * 新建直播接口
 */
public class CreatLiveLogic extends BaseLogic {

    /**
     * Read only inside call(); set once per constructor, after super.
     */
    private CreatLiveParams params;

    /**
     * Public constructor that replies through a RemoteCallbackList; a wrong params class in the
     * Bundle fails the cast with ClassCastException.
     */
    public CreatLiveLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (CreatLiveParams) getCommonParams();
    }

    protected CreatLiveLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (CreatLiveParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // CreateLiveResponse is only the task's type argument; call() itself returns Object.
        fireConcurrenceTask(new CallbackTask<CreateLiveResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager().createLive(params);
            }

        });

    }

}
