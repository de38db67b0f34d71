/*
 * Loads application records. GetApplyRecordParams go to the follow manager's getApplyRecord, whose
 * ApplyRecordListBean is the result of a CallbackTask fired through fireConcurrenceTask with the
 * inherited defaultCallBack. The Messenger constructor is protected and the RemoteCallbackList
 * constructor public; each forwards the Bundle to BaseLogic before the cast.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.GetApplyRecordParams;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;

public class GetApplyRecordLogic extends BaseLogic {

    private GetApplyRecordParams params;

    protected GetApplyRecordLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Throws ClassCastException here if the params are not GetApplyRecordParams.
        params = (GetApplyRecordParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<ApplyRecordListBean>(defaultCallBack) {
            @Override
            public ApplyRecordListBean call() {
                // The whole request runs inside call(), not in invokeLogic.
                return ContentDataManager.getInstance(context).getFollowManager().getApplyRecord(params);
            }
        });
    }

    public GetApplyRecordLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle data) {
        super(context, remoteCallbackList, data);
        params = (GetApplyRecordParams) getCommonParams();
    }

}
