/*
 * Removes a praise from a question, in the same way as QuestionAddPraiseLogic. The constructors
 * cast the shared parameters to QuestionPraiseParams, and invokeLogic sends one delQuestionPraise
 * call through a CallbackTask on defaultCallBack.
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
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;

public class QuestionDelPraiseLogic extends BaseLogic {

    private QuestionPraiseParams params;


    public QuestionDelPraiseLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
        params = (QuestionPraiseParams) getCommonParams();
    }

    protected QuestionDelPraiseLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        params = (QuestionPraiseParams) getCommonParams();
    }



    @Override
    public void invokeLogic() {
        // Typed with the generic CommonResponse rather than QuestionPraiseResponse, which the add
        // counterpart uses for the same params type.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // params is read when the task runs, not when the task is created.
                return ContentDataManager.getInstance(context).getFollowManager().delQuestionPraise(params);
            }
        });
    }
}
