/*
 * Creates a paipai record: unlike the practice requests, call() goes straight to
 * ContentDataManager.createPaipai with the CreatALPaipaiParams read at construction, inside a
 * CallbackTask built with defaultCallBack that invokeLogic hands to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;

public class CreatALPaipaiLogic extends BaseLogic {

    /**
     * Cast once per instance; another params type throws ClassCastException while the object is
     * built.
     */
    private CreatALPaipaiParams params = (CreatALPaipaiParams) getCommonParams();

    protected CreatALPaipaiLogic(Context context, Messenger callback, Bundle bundleData) {
        super(context, callback, bundleData);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallbackTask<CreatPaipaiResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The result comes back as Object; CreatPaipaiResponse in the type argument names
                // the expected type.
                return ContentDataManager.getInstance(context).createPaipai(params);
            }
        });
    }

    public CreatALPaipaiLogic(Context context, RemoteCallbackList remoteCallbackList,
                                       Bundle bundleData) {
        super(context, remoteCallbackList, bundleData);
    }
}
