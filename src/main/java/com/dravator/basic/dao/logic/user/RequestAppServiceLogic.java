/*
 * Requests app service data through requestAppService on the search manager in a CallbackTask
 * bound to defaultCallBack, expecting an AppServiceResult.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;

public class RequestAppServiceLogic extends BaseLogic {

    /**
     * Named commonParams here, but it holds only the ServiceParams cast of getCommonParams, and
     * another type throws ClassCastException in either constructor.
     */
    private ServiceParams commonParams;

    protected RequestAppServiceLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        commonParams = (ServiceParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<AppServiceResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The result comes back as Object, and the compiler does not check it against
                // AppServiceResult in the type argument.
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .requestAppService(commonParams);
            }
        });
    }

    /**
     * Public variant taking a RemoteCallbackList, otherwise the same as the Messenger one.
     */
    public RequestAppServiceLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        commonParams = (ServiceParams) getCommonParams();
    }
}
