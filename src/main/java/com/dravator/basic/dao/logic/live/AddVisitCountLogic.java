/*
 * Sends AddVisitCountParams to the news data source's addVisitCount. The call runs inside a
 * CallbackTask typed for CommonResponse, which is handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.live.AddVisitCountParams;

public class AddVisitCountLogic extends BaseLogic {

    /**
     * Package-private rather than private, so other classes in this package can read or replace it
     * before the task runs; call() reads the current value when it executes.
     */
    AddVisitCountParams params;

    protected AddVisitCountLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
        this.params = (AddVisitCountParams) getCommonParams();

    }

    public AddVisitCountLogic(Context context, RemoteCallbackList defaultCallBack, Bundle params) {
        super(context, defaultCallBack,  params);
        this.params = (AddVisitCountParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The response is typed only as the generic CommonResponse, and call() itself returns
        // Object.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                return dataManager.getNewsDataSource().addVisitCount(params);
            }
        });
    }
}
