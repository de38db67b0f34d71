/*
 * Runs the give-me-message query: the common parameters are cast to QueryMessageByMediaParams, and
 * a queued task passes them to the follow manager's queryGiveMeMessage, declaring
 * QueryMessageByMediaBean as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;

public class QueryGiveMeMessageLogic extends BaseLogic {

    private QueryMessageByMediaParams params;

    protected QueryGiveMeMessageLogic(Context context, Messenger messenger,
                                      Bundle bundle) {
        super(context, messenger, bundle);
        // The cast uses the by-media message parameter type; anything else in the common params
        // throws ClassCastException during construction, while null passes and stays null.
        params = (QueryMessageByMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<QueryMessageByMediaBean>(defaultCallBack) {
            @Override
            public Object call() {
                // The manager lookup happens each time the task runs, using the inherited context
                // field.
                return ContentDataManager.getInstance(context).getFollowManager().queryGiveMeMessage(params);
            }
        });
    }

    public QueryGiveMeMessageLogic(Context context, RemoteCallbackList remoteCallbackList,
                                   Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (QueryMessageByMediaParams) getCommonParams();
    }
}
