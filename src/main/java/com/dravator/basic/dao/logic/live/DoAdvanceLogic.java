/*
 * Sends DoAdvanceParams to ContentDataManager.doAdvanceAction from a CallbackTask typed for
 * DoAdvanceResult, queued through fireConcurrenceTask. CancelAdvanceLogic uses the same parameter
 * and result types, so a change to either type affects both.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;

public class DoAdvanceLogic extends BaseLogic {

    DoAdvanceParams params;

    protected DoAdvanceLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
        // A bundle whose common params are not DoAdvanceParams makes this cast throw
        // ClassCastException during construction; null is stored as is.
        this.params = (DoAdvanceParams) getCommonParams();
    }

    public DoAdvanceLogic(Context context, RemoteCallbackList defaultCallBack, Bundle params) {
        super(context, defaultCallBack,  params);
        this.params = (DoAdvanceParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // defaultCallBack is passed whichever constructor ran.
        fireConcurrenceTask(new CallbackTask<DoAdvanceResult>(defaultCallBack) {
            @Override
            public Object call() {
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                return dataManager.doAdvanceAction(params);
            }
        });
    }
}
