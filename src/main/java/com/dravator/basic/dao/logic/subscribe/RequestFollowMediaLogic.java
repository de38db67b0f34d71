/*
 * Requests the list of followed media. Each constructor casts the shared parameters to
 * FollowMediaListParams. invokeLogic hands fireConcurrenceTask a CallbackTask on defaultCallBack
 * whose call() invokes requestFollowMediaList on the follow manager.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

public class RequestFollowMediaLogic extends BaseLogic
{
    /**
     * Assigned in both constructors and never reassigned, so every run of the task uses the
     * parameters set at construction.
     */
    private FollowMediaListParams params;


    protected RequestFollowMediaLogic(Context context, Messenger messenger, Bundle param)
    {
        super(context, messenger, param);
        params = (FollowMediaListParams) getCommonParams();
    }

    public RequestFollowMediaLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param)
    {
        super(context, remoteCallbackList, param);
        params = (FollowMediaListParams) getCommonParams();
    }

    @Override
    public void invokeLogic()
    {
        // Shares SubscribeRecommendListResult with the by-code group media list request.
        fireConcurrenceTask(new CallbackTask<SubscribeRecommendListResult>(defaultCallBack)
        {
            @Override
            public Object call()
            {
                return ContentDataManager.getInstance(context).getFollowManager().requestFollowMediaList(params);
            }
        });
    }
}
