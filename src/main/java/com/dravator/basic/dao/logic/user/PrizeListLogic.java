/*
 * Submits one getPrizeListData call as a CallbackTask bound to defaultCallBack, feeding it the
 * PrizeListParam cast from the common params when the object is constructed.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;

/**
 * Loads the prize list through the interaction manager.
 */
public class PrizeListLogic extends BaseLogic {

    /**
     * A common params object of another type throws ClassCastException at either constructor's
     * cast, and null is stored and passed to getPrizeListData as is.
     */
    private PrizeListParam params;

    protected PrizeListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (PrizeListParam) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The manager lookup and the request run inside call(), so params is read at that time
        // through the enclosing instance.
        fireConcurrenceTask(new CallbackTask<PrizeListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager
                        .getInstance(context)
                        .getInteractionManager()
                        .getPrizeListData(params);
            }
        });
    }

    public PrizeListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (PrizeListParam) getCommonParams();
    }
}
