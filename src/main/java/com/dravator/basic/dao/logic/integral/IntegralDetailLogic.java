/*
 * Requests integral detail data in two steps. The constructor takes typed parameters from
 * BaseLogic, and invokeLogic wraps a call to the interaction manager in a CallbackTask passed to
 * fireConcurrenceTask. The parameters read at construction are the ones used whenever the task
 * runs.
 */
package com.dravator.basic.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;

public class IntegralDetailLogic extends BaseLogic {
    private IntegralDetailParams params;

    protected IntegralDetailLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
        // The cast throws ClassCastException at construction if getCommonParams() returns anything
        // other than IntegralDetailParams; a null passes through and reaches getIntegralDetail as
        // null.
        params = (IntegralDetailParams) getCommonParams();
    }

    public IntegralDetailLogic(Context context, RemoteCallbackList defaultCallBack, Bundle bundle) {
        super(context, defaultCallBack, bundle);
        params = (IntegralDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<IntegralDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                return dataManager.getInteractionManager().getIntegralDetail(params);
            }
        });

    }
}
