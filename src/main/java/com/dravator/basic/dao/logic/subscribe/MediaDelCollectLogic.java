/*
 * Runs the cancel-collect request, reusing MediaAddCollectParams from the add-collect logic; only
 * the follow manager method, delCollect, differs, and the result is declared as CommonResponse.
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
 * 取消收藏
 */
public class MediaDelCollectLogic extends BaseLogic {
    /**
     * Same parameter type as for adding a collect, so one params object shape serves both
     * directions.
     */
    private MediaAddCollectParams params;
    protected MediaDelCollectLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (MediaAddCollectParams)getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs inside the queued task; the manager singleton is resolved from the
                // inherited context at that point.
                return ContentDataManager.getInstance(context).getFollowManager().delCollect(params);
            }
        });
    }

    public MediaDelCollectLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (MediaAddCollectParams)getCommonParams();
    }
}
