/*
 * Checks for a version update. The constructors cast the common params to VersionUpdateParams.
 * invokeLogic passes them to checkVersionUpdate on the interaction manager inside a CallbackTask
 * typed for VersionUpdateResult, reporting via defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.VersionUpdateParams;
import com.dravator.basic.dao.model.response.main.VersionUpdateResult;

/**
 * desc ：版本更新
 */

public class RequestVersionUpdateLogic extends BaseLogic {

    /**
     * Assigned in both constructors from the same cast, so the Messenger and RemoteCallbackList
     * paths yield the same params.
     */
    private VersionUpdateParams params;

    protected RequestVersionUpdateLogic(Context context, Messenger mMessenger,
                                        Bundle extra) {
        super(context, mMessenger, extra);
        params = (VersionUpdateParams) getCommonParams();
    }

    public RequestVersionUpdateLogic(Context context, RemoteCallbackList remoteCallList,
                                     Bundle extra) {
        super(context, remoteCallList, extra);
        params = (VersionUpdateParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallbackTask<VersionUpdateResult>(defaultCallBack) {

            @Override
            public Object call() {
                // call only forwards the params; nothing in this class checks them.
                return ContentDataManager.getInstance(context).getInteractionManager().checkVersionUpdate(params);
            }
        });
    }
}
