/*
 * Runs the query-question-by-code request: QueryQuestionByCodeParams are cast from the common
 * parameters in either constructor, and invokeLogic queues a task whose call forwards them to the
 * follow manager's queryQuestionByCode, declared to yield QueryQuestionByCodeBean.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByCodeParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;

public class QueryQuestionByCodeLogic extends BaseLogic {

    /**
     * Fixed at construction and read by the queued task only when call executes.
     */
    private QueryQuestionByCodeParams params;

    protected QueryQuestionByCodeLogic(Context context, Messenger messenger,
                                       Bundle bundle) {
        super(context, messenger, bundle);
        params = (QueryQuestionByCodeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The generic argument documents the expected result, but call returns Object, so a
        // different manager return type would still compile.
        fireConcurrenceTask(new CallbackTask<QueryQuestionByCodeBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getFollowManager().queryQuestionByCode(params);
            }
        });
    }

    public QueryQuestionByCodeLogic(Context context, RemoteCallbackList remoteCallbackList,
                                    Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (QueryQuestionByCodeParams) getCommonParams();
    }
}
