/*
 * Leaves a new message. CreateMessageParams go to the follow manager's createMessage, and its
 * CommonResponse is the result of a CallbackTask built with the inherited defaultCallBack.
 * invokeLogic passes that task to fireConcurrenceTask.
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
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;

/**
 * 我要留言接口
 */
public class CreateMessageLogic extends BaseLogic {
    /**
     * Filled by whichever constructor runs and read only by call().
     */
    private CreateMessageParams params;

    protected CreateMessageLogic(Context context, Messenger messenger,
                                Bundle data) {
        super(context, messenger, data);
        params = (CreateMessageParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // invokeLogic does no request work itself; the request runs when the task's call()
        // executes.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return ContentDataManager.getInstance(context).getFollowManager()
                        .createMessage(params);
            }
        });
    }

    public CreateMessageLogic(Context context, RemoteCallbackList remoteCallbackList,
                              Bundle data) {
        super(context, remoteCallbackList, data);
        params = (CreateMessageParams) getCommonParams();
    }

}
