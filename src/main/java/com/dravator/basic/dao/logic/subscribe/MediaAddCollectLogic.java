/*
 * Performs the add-collect request: the common params become MediaAddCollectParams, and
 * invokeLogic queues a task whose call hands them to the follow manager's addCollect, with
 * CommonResponse as the declared result type.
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
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;

/**
 * 收藏
 */
public class MediaAddCollectLogic extends BaseLogic {

    /**
     * Assigned once in whichever constructor runs and only read later, inside the queued task.
     */
    private MediaAddCollectParams params;

    protected MediaAddCollectLogic(Context context, Messenger messenger,
                                   Bundle bundle) {
        super(context, messenger, bundle);
        params = (MediaAddCollectParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // context is the field inherited from BaseLogic, since neither invokeLogic nor
                // call takes one.
                return ContentDataManager.getInstance(context).getFollowManager().addCollect(params);
            }
        });
    }

    public MediaAddCollectLogic(Context context, RemoteCallbackList remoteCallbackList,
                                Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (MediaAddCollectParams) getCommonParams();
    }
}
