/*
 * Sends one enterPk request through the download manager inside a CallbackTask. It uses the
 * PKIntoParams stored by BaseLogic and replies with a CommonResponse through defaultCallBack.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.PKIntoParams;

/**
 * Runs LiveManager.enterPk with the request params in the logic service and replies with its
 * CommonResponse.
 */
public class PKIntoLogic extends BaseLogic {

    /**
     * Read from BaseLogic after the super constructor has stored the bundle; if the params are not
     * a PKIntoParams, the cast fails with ClassCastException during construction.
     */
    private PKIntoParams params = (PKIntoParams) getCommonParams();

    /**
     * Both constructors only forward to BaseLogic and differ in the reply channel: a Messenger
     * here, a RemoteCallbackList below.
     */
    protected PKIntoLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public PKIntoLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // enterPk only runs when the queued task executes, not when invokeLogic is called.
                return ContentDataManager.getInstance(context).getDownloadManager().enterPk(params);
            }
        });
    }
}
