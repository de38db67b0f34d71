/*
 * Requests a live praise count by passing LivePraiseCountParams to
 * ContentDataManager.getLivePraiseCount. The call runs inside a CallbackTask for
 * LivePraiseCountResult, queued through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.live.LivePraiseCountParams;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;

public class PraiseCountLogic extends BaseLogic {

    /**
     * Package-private and read by call() only when the task runs, so the value held at that time
     * is the one sent.
     */
    LivePraiseCountParams params;

    protected PraiseCountLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
        // A params object of any other type throws ClassCastException here.
        this.params = (LivePraiseCountParams) getCommonParams();

    }

    public PraiseCountLogic(Context context, RemoteCallbackList defaultCallBack, Bundle params) {
        super(context, defaultCallBack,  params);
        this.params = (LivePraiseCountParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task gets defaultCallBack whichever of the two constructors built this object.
        fireConcurrenceTask(new CallbackTask<LivePraiseCountResult>(defaultCallBack) {
            @Override
            public Object call() {
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                return dataManager.getLivePraiseCount(params);
            }
        });
    }
}
