/*
 * Asks who is living: the WhoIsLivingParams cast at construction go to whoIsLiving on the download
 * manager, inside a CallbackTask bound to defaultCallBack and typed for CommonResponse.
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
import com.dravator.basic.dao.model.params.allive.WhoIsLivingParams;

public class WhoIsLivingLogic extends BaseLogic {

    /**
     * Initialized after the BaseLogic constructor runs; if getCommonParams returns a non-null
     * object of another type, the cast throws ClassCastException during construction.
     */
    private WhoIsLivingParams params = (WhoIsLivingParams) getCommonParams();

    protected WhoIsLivingLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public WhoIsLivingLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .whoIsLiving(params);
            }
        });
    }

}
