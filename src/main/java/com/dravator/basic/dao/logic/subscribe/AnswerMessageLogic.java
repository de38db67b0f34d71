/*
 * Submits an answer to a left message. AnswerMessageParams go to the follow manager's
 * answerMessage, whose InputQuestionResponse is the task result; the question logics use the same
 * response type. The task is built with the inherited defaultCallBack and started with
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;

/**
 * 回答留言接口
 *
 */
public class AnswerMessageLogic extends BaseLogic {
    /**
     * Holds the value cast in the constructor; the anonymous task reads it through the outer
     * instance.
     */
    private AnswerMessageParams params;

    protected AnswerMessageLogic(Context context, Messenger messenger,
         Bundle data) {
        super(context, messenger, data);
        params = (AnswerMessageParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The type argument must match answerMessage's return type, InputQuestionResponse, not
        // CommonResponse.
        fireConcurrenceTask(new CallbackTask<InputQuestionResponse>(defaultCallBack) {
            @Override
            public InputQuestionResponse call() {
                return ContentDataManager.getInstance(context).getFollowManager()
                        .answerMessage(params);
            }
        });
    }

    public AnswerMessageLogic(Context context, RemoteCallbackList remoteCallbackList,
         Bundle data) {
        super(context, remoteCallbackList, data);
        params = (AnswerMessageParams) getCommonParams();
    }

}
