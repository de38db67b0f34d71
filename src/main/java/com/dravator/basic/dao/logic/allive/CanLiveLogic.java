/*
 * Makes the check before a live show is created. A constructor casts getCommonParams() to
 * ALCanLiveParams. invokeLogic queues a CallbackTask on defaultCallBack, and its call() forwards
 * those params to canLive on the download manager.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.ALCanLiveParams;

/**
 * 新建直播的前判断
 */
public class CanLiveLogic extends BaseLogic {

    /**
     * Null during the BaseLogic constructor and assigned right after it.
     */
    private ALCanLiveParams params;

    public CanLiveLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (ALCanLiveParams) getCommonParams();
    }

    /**
     * Messenger-based constructor, protected, so only this package or subclasses can use it.
     */
    protected CanLiveLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (ALCanLiveParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // call() returns Object, so the CommonResponse type argument does not constrain
                // what canLive returns.
                return ContentDataManager.getInstance(context).getDownloadManager().canLive(params);
            }

        });

    }

}
