/*
 * Runs one getUserSig request per logic instance. BaseLogic supplies the params that were read
 * from the request bundle. invokeLogic wraps the download manager call in a CallbackTask built
 * with defaultCallBack, and whatever AlLiveUserSigBean the call returns goes back through that
 * callback.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.AlLiveGetUserSigParams;
import com.dravator.basic.dao.model.response.allive.AlLiveUserSigBean;

/**
 * Runs LiveManager.getUserSig with the request params in the logic service and replies with its
 * AlLiveUserSigBean.
 */
public class GetUserSigLogic extends BaseLogic {

    /**
     * Java runs field initializers after the super constructor returns, so getCommonParams already
     * sees the bundle here; if the stored params are another type, the cast throws
     * ClassCastException while the object is being built.
     */
    private AlLiveGetUserSigParams params = (AlLiveGetUserSigParams) getCommonParams();

    protected GetUserSigLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public GetUserSigLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        // invokeLogic returns as soon as the task is handed over, and getUserSig only runs later,
        // when the task's call() is executed.
        fireConcurrenceTask(new CallbackTask<AlLiveUserSigBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager().getUserSig(params);
            }
        });
    }
}
