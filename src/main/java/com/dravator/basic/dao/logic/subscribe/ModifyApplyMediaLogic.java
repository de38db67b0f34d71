/*
 * Runs the modify-apply-media request: ApplyMediaParams from the common parameters go, inside a
 * queued task, to the follow manager's modifyApplyMedia together with the inherited
 * uploadProcessCallback, and the result is declared as CommonResponse.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;

/**
 * 重新申请
 */
public class ModifyApplyMediaLogic extends BaseLogic {

    private ApplyMediaParams params;

    protected ModifyApplyMediaLogic(Context context, Messenger messenger,
                                    Bundle bundle) {
        super(context, messenger, bundle);
        // Throws ClassCastException here if the common params are not ApplyMediaParams; null
        // passes through unchanged.
        params = (ApplyMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Unlike the sibling logic classes, this manager call also receives
                // uploadProcessCallback from BaseLogic, read when the task runs, not when it was
                // queued.
                return ContentDataManager.getInstance(context).getFollowManager().modifyApplyMedia(params,uploadProcessCallback);
            }
        });
    }

    public ModifyApplyMediaLogic(Context context, RemoteCallbackList remoteCallbackList,
                                 Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (ApplyMediaParams) getCommonParams();
    }
}
