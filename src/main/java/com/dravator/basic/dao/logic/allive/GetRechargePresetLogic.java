/*
 * Fetches the recharge presets for a request: invokeLogic hands fireConcurrenceTask a task built
 * around defaultCallBack, and that task's call asks the download manager from ContentDataManager
 * for the presets using the stored params.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;

/**
 * Runs LiveManager.getRechargePreset with the request params in the logic service and replies with
 * its RechargePresetResponse.
 */
public class GetRechargePresetLogic extends BaseLogic {

    /**
     * Initialised after the BaseLogic constructor returns, so getCommonParams runs once the base
     * class is set up; the cast throws ClassCastException if the params are of another type.
     */
    private RechargePresetParams params = (RechargePresetParams) getCommonParams();

    protected GetRechargePresetLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public GetRechargePresetLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<RechargePresetResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager().getRechargePreset(params);
            }
        });
    }
}
