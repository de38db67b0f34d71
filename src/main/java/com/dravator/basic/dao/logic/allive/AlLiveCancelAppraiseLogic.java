/*
 * Withdraws an appraisal of a live show. A constructor reads AlLiveAppraiseParams from the Bundle
 * through the base class. invokeLogic queues a CallbackTask on defaultCallBack, whose call() sends
 * those params to cancelLiveAppraise.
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

public class AlLiveCancelAppraiseLogic extends BaseLogic {

    /**
     * Same type that AlLiveAppraiseLogic reads, so a Bundle built for an appraisal also fits the
     * cancel call.
     */
    private AlLiveAppraiseParams params;

    public AlLiveCancelAppraiseLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (AlLiveAppraiseParams) getCommonParams();
    }

    /**
     * Protected Messenger variant; apart from the reply channel given to super it reads params
     * exactly like the public constructor.
     */
    protected AlLiveCancelAppraiseLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (AlLiveAppraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(
                new CallbackTask<CommonResponse>(defaultCallBack) {
                    @Override
                    public Object call() {
                        // Returns Object whatever the CommonResponse type argument says, since
                        // that is the signature call() overrides.
                        return ContentDataManager.getInstance(context).getDownloadManager().cancelLiveAppraise(params);
                    }

                });

    }
}
