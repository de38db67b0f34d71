/*
 * Fetches a question's details through the follow manager. Each constructor pulls the request
 * parameters from BaseLogic via getCommonParams and keeps them as QueryQuestionDetailParams.
 * invokeLogic then wraps one manager call in a CallbackTask and passes it to fireConcurrenceTask,
 * so a constructor must have run first.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;

public class QueryQuestionDetailLogic extends BaseLogic
{

    /**
     * Set once in a constructor; the cast throws ClassCastException if getCommonParams returns
     * another params type.
     */
    private QueryQuestionDetailParams params;


    public QueryQuestionDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param)
    {
        super(context, remoteCallbackList, param);
        params = (QueryQuestionDetailParams) getCommonParams();
    }

    protected QueryQuestionDetailLogic(Context context, Messenger messenger, Bundle param)
    {
        super(context, messenger, param);
        params = (QueryQuestionDetailParams) getCommonParams();
    }



    @Override
    public void invokeLogic()
    {
        fireConcurrenceTask(new CallbackTask<QueryQuestionDetailResponse>(defaultCallBack)
        {
            @Override
            public Object call()
            {

                // The context read here is the field inherited from BaseLogic, not a constructor
                // argument, and the manager's result is returned unchanged as a plain Object.
                return ContentDataManager.getInstance(context).getFollowManager().queryQuestionDetail(params);
            }
        });
    }
}
