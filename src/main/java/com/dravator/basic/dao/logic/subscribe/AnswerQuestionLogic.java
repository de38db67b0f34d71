/*
 * Answers a question. AnswerQuestionParams go to the follow manager's answerQuestion, and its
 * InputQuestionResponse is returned from a CallbackTask that fireConcurrenceTask starts. Each
 * constructor forwards its Messenger or RemoteCallbackList with the Bundle to BaseLogic, then
 * casts getCommonParams() to AnswerQuestionParams.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.AnswerQuestionParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;

/**
 * 回答问答接口
 *
 */
public class AnswerQuestionLogic extends BaseLogic {
    private AnswerQuestionParams params;

    protected AnswerQuestionLogic(Context context, Messenger messenger,
                               Bundle data) {
        super(context, messenger, data);
        // A mismatched params type surfaces here as ClassCastException, before any request is
        // made.
        params = (AnswerQuestionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<InputQuestionResponse>(defaultCallBack) {
            @Override
            public InputQuestionResponse call() {
                // The manager instance is fetched from the inherited context on every call.
                return ContentDataManager.getInstance(context).getFollowManager()
                        .answerQuestion(params);
            }
        });
    }

    public AnswerQuestionLogic(Context context, RemoteCallbackList remoteCallbackList,
                               Bundle data) {
        super(context, remoteCallbackList, data);
        params = (AnswerQuestionParams) getCommonParams();
    }

}
