/*
 * Runs requestServiceNoChild on the search manager as a CallbackTask bound to defaultCallBack,
 * passing ServiceNoChildParams from the common params and expecting a ServiceNoChildResult.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;

public class RequestServiceNoChildLogic extends BaseLogic {

    /**
     * Filled by either constructor; common params of another type throw ClassCastException at the
     * cast, and null reaches requestServiceNoChild unchanged.
     */
    private ServiceNoChildParams noChildParams;

    protected RequestServiceNoChildLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        noChildParams = (ServiceNoChildParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<ServiceNoChildResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The compiler does not check the result against ServiceNoChildResult, since
                // call() is declared to return Object.
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .requestServiceNoChild(noChildParams);
            }
        });
    }

    /**
     * Public variant replying through a RemoteCallbackList.
     */
    public RequestServiceNoChildLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        noChildParams = (ServiceNoChildParams) getCommonParams();
    }
}
