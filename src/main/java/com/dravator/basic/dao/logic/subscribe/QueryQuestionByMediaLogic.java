/*
 * Runs the query-question-by-media request: QueryQuestionByMediaParams from the common parameters
 * go, inside a queued task, to the follow manager's queryQuestionByMedia.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;

public class QueryQuestionByMediaLogic extends BaseLogic {

    private QueryQuestionByMediaParams params;

    protected QueryQuestionByMediaLogic(Context context, Messenger messenger,
                                        Bundle bundle) {
        super(context, messenger, bundle);
        // Throws ClassCastException if the common params are another type; null passes the cast
        // and reaches the manager as null.
        params = (QueryQuestionByMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Declares QueryQuestionByCodeBean, the same result type as the by-code query, so both
        // lookups share one response shape.
        fireConcurrenceTask(new CallbackTask<QueryQuestionByCodeBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getFollowManager().queryQuestionByMedia(params);
            }
        });
    }

    public QueryQuestionByMediaLogic(Context context, RemoteCallbackList remoteCallbackList,
                                     Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (QueryQuestionByMediaParams) getCommonParams();
    }
}
