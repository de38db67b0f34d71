/*
 * Requests the present list from the search manager in a CallbackTask tied to defaultCallBack,
 * passing along a MyAccountListParams taken from the common params.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.PresentListResponse;

public class PresentListLogic extends BaseLogic {
    /**
     * Cast from getCommonParams in both constructors; another type throws ClassCastException, and
     * null is kept.
     */
    private MyAccountListParams params;
    /**
     * Protected Messenger variant, while the public one below uses a RemoteCallbackList.
     */
    protected PresentListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (MyAccountListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<PresentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // getPresentList's result is not checked against the PresentListResponse type
                // argument, because call() is declared to return Object.
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .getPresentList(params);
            }
        });
    }

    public PresentListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (MyAccountListParams) getCommonParams();
    }
}
