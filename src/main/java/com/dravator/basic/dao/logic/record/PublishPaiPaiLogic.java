/*
 * Publishes a paipai: invokeLogic hands fireConcurrenceTask a CallbackTask, built with
 * defaultCallBack, whose call() passes the PublishPaipaiParams read at construction to
 * ContentDataManager.publishPaipai.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;

public class PublishPaiPaiLogic extends BaseLogic {

    /**
     * One params object per instance, cast when it is built; a null from getCommonParams is passed
     * on to publishPaipai unchanged.
     */
    private PublishPaipaiParams params = (PublishPaipaiParams) getCommonParams();

    protected PublishPaiPaiLogic(Context context, Messenger callback, Bundle bundleData) {
        super(context, callback, bundleData);
    }

    @Override
    public void invokeLogic() {

        // CommonResponse is the expected result type here, unlike the other record requests, which
        // name their own response classes.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).publishPaipai(params);
            }
        });
    }

    public PublishPaiPaiLogic(Context context, RemoteCallbackList remoteCallbackList,
                                            Bundle bundleData) {
        super(context, remoteCallbackList, bundleData);
    }
}
