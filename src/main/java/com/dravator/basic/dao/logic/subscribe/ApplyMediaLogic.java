/*
 * Submits a media application. ApplyMediaParams and the inherited uploadProcessCallback go to the
 * follow manager's applyMedia, and its CommonResponse becomes the result of the task fired with
 * fireConcurrenceTask. Unlike the other subscribe logics here, the manager call gets a second
 * callback besides the defaultCallBack the task is built with.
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

public class ApplyMediaLogic extends BaseLogic {
    private ApplyMediaParams params;

    protected ApplyMediaLogic(Context context, Messenger messenger,
                              Bundle data) {
        super(context, messenger, data);
        params = (ApplyMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // uploadProcessCallback is read when call() runs, so whatever it holds at that
                // moment is what applyMedia receives.
                return ContentDataManager.getInstance(context).getFollowManager()
                        .applyMedia(params,uploadProcessCallback);
            }
        });
    }

    public ApplyMediaLogic(Context context, RemoteCallbackList remoteCallbackList,
                           Bundle data) {
        super(context, remoteCallbackList, data);
        params = (ApplyMediaParams) getCommonParams();
    }
}
