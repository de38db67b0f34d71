/*
 * Fetches the integral days task data from the interaction manager without any request parameters.
 * The call is wrapped in a CallbackTask for IntegralDaysTaskResponse and handed to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;

/**
 * All three constructors are protected, so only subclasses or classes in this package can create
 * it; they differ only in the kind of callback passed to BaseLogic.
 */
public class RequestIntegralDaysTaskLogic extends BaseLogic {
    protected RequestIntegralDaysTaskLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    protected RequestIntegralDaysTaskLogic(Context context, DefaultCallback defaultCallBack, Bundle params) {
        super(context, defaultCallBack, params);
    }

    protected RequestIntegralDaysTaskLogic(Context context, RemoteCallbackList defaultCallBack, Bundle params) {
        super(context, defaultCallBack, params);
    }

    @Override
    public void invokeLogic() {
        // defaultCallBack is used whichever of the three constructors ran.
        fireConcurrenceTask(new CallbackTask<IntegralDaysTaskResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                return dataManager.getInteractionManager().getIntegralDaysTask();
            }
        });
    }
}
