/*
 * Asks a new question. CreateQuestionParams go to the follow manager's createQuestion, and its
 * InputQuestionResponse becomes the result of a CallbackTask fired through fireConcurrenceTask.
 * The response type differs from CreateMessageLogic's CommonResponse, so the task's type argument
 * must stay InputQuestionResponse.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.CreateQuestionParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;

/**
 * 我要提问接口
 */
public class CreateQuestionLogic extends BaseLogic {
    private CreateQuestionParams params;

    protected CreateQuestionLogic(Context context, Messenger messenger,
         Bundle data) {
        super(context, messenger, data);
        // Throws ClassCastException if the base class holds other params.
        params = (CreateQuestionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<InputQuestionResponse>(defaultCallBack) {
            @Override
            public InputQuestionResponse call() {
                // The manager is fetched from the inherited context each time the task runs.
                return ContentDataManager.getInstance(context).getFollowManager()
                        .createQuestion(params);
            }
        });
    }

    public CreateQuestionLogic(Context context, RemoteCallbackList remoteCallbackList,
         Bundle data) {
        super(context, remoteCallbackList, data);
        params = (CreateQuestionParams) getCommonParams();
    }

}
