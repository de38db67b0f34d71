/*
 * Edits an existing reply to a message. EditAnswerMessageParams go to the follow manager's
 * editAnswerMessage, which returns a CommonResponse rather than the InputQuestionResponse that
 * AnswerMessageLogic gets. The call runs inside a CallbackTask built with defaultCallBack and
 * started by fireConcurrenceTask.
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
import com.dravator.basic.dao.model.params.subscribe.EditAnswerMessageParams;

/**
 * 编辑回复留言接口
 */
public class EditAnswerMessageLogic extends BaseLogic {
    /**
     * Set by either constructor; the anonymous task reads it through the enclosing instance.
     */
    private EditAnswerMessageParams params;

    protected EditAnswerMessageLogic(Context context, Messenger messenger,
            Bundle data) {
        super(context, messenger, data);
        params = (EditAnswerMessageParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // The manager is fetched from the inherited context on each run.
                return ContentDataManager.getInstance(context).getFollowManager()
                        .editAnswerMessage(params);
            }
        });
    }

    public EditAnswerMessageLogic(Context context, RemoteCallbackList remoteCallbackList,
            Bundle data) {
        super(context, remoteCallbackList, data);
        params = (EditAnswerMessageParams) getCommonParams();
    }

}
