/*
 * Cancels a community follow. It pairs with AddFollowStreetLogic but takes
 * CancelFollowCommunityParams and calls cancelFollowCommunity on the event manager. The request
 * runs inside a CallbackTask given to fireConcurrenceTask and tied to defaultCallBack.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;

public class CancelFollowStreetLogic extends BaseLogic {

    /**
     * getCommonParams() is called after the BaseLogic constructor returns. A result of a different
     * params type throws ClassCastException here.
     */
    private CancelFollowCommunityParams params = (CancelFollowCommunityParams) getCommonParams();

    protected CancelFollowStreetLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Its return value, expected to be a CommonResponse, is what the task reports.
                return ContentDataManager
                        .getInstance(context).getEventManager().cancelFollowCommunity(params);
            }
        });
    }

    public CancelFollowStreetLogic(Context context,
                                   RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
