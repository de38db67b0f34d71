/*
 * Edits an answer to a question. EditAnswerQuestionParams go to the follow manager's
 * editAnswerQuestion, and its CommonResponse is returned from a CallbackTask fired by
 * fireConcurrenceTask. Its result type is CommonResponse, unlike AnswerQuestionLogic, which
 * returns InputQuestionResponse for a new answer.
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
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;

/**
 * 编辑回答问答接口
 */
public class EditAnswerQuestionLogic extends BaseLogic {
    private EditAnswerQuestionParams params;

    protected EditAnswerQuestionLogic(Context context, Messenger messenger,
            Bundle data) {
        super(context, messenger, data);
        // A params object of another type makes this cast throw ClassCastException.
        params = (EditAnswerQuestionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The type argument must match editAnswerQuestion's return type.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return ContentDataManager.getInstance(context).getFollowManager()
                        .editAnswerQuestion(params);
            }
        });
    }

    public EditAnswerQuestionLogic(Context context, RemoteCallbackList remoteCallbackList,
            Bundle data) {
        super(context, remoteCallbackList, data);
        params = (EditAnswerQuestionParams) getCommonParams();
    }

}
