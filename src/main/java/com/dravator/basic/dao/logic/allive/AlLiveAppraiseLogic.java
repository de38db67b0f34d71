/*
 * Sends an appraisal of a live show. The Bundle given to a constructor becomes
 * AlLiveAppraiseParams through getCommonParams(). invokeLogic passes fireConcurrenceTask a
 * CallbackTask built on defaultCallBack, and that task's call() forwards the params to
 * appraiseLive on the download manager.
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
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;

public class AlLiveAppraiseLogic extends BaseLogic {

    /**
     * The same params type is read by AlLiveCancelAppraiseLogic, so one Bundle layout serves both
     * calls.
     */
    private AlLiveAppraiseParams params;

    /**
     * The cast after super fails with ClassCastException if the Bundle holds a different params
     * class.
     */
    public AlLiveAppraiseLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (AlLiveAppraiseParams) getCommonParams();
    }

    protected AlLiveAppraiseLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (AlLiveAppraiseParams) getCommonParams();
    }

    /**
     * Nothing is sent until this runs; building the object only reads the params.
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(
                new CallbackTask<CommonResponse>(defaultCallBack) {
                    @Override
                    public Object call() {
                        return ContentDataManager.getInstance(context).getDownloadManager().appraiseLive(params);
                    }

                });

    }
}
