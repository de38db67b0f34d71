/*
 * Adds a praise to a question. Either constructor casts the parameters from getCommonParams to
 * QuestionPraiseParams. invokeLogic submits one CallbackTask, built around defaultCallBack, whose
 * call() hands those parameters to the follow manager's addQuestionPraise.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;

public class QuestionAddPraiseLogic extends BaseLogic {

    /**
     * QuestionDelPraiseLogic uses the same QuestionPraiseParams type; a params object of another
     * type fails here with ClassCastException at construction.
     */
    private QuestionPraiseParams params;


    public QuestionAddPraiseLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
        params = (QuestionPraiseParams) getCommonParams();
    }

    protected QuestionAddPraiseLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        params = (QuestionPraiseParams) getCommonParams();
    }



    @Override
    public void invokeLogic() {
        // The QuestionPraiseResponse type argument is not checked against call(), which returns
        // Object.
        fireConcurrenceTask(new CallbackTask<QuestionPraiseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getFollowManager().addQuestionPraise(params);
            }
        });
    }
}
