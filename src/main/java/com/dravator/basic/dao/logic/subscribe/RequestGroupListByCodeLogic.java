/*
 * Looks up media groups by code. The constructors cast getCommonParams to
 * GetGroupListByCodeParams, and invokeLogic submits one requestGroupListByCode call on the follow
 * manager inside a CallbackTask built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;

public class RequestGroupListByCodeLogic extends BaseLogic
{
    /**
     * A wrong params type fails at construction with ClassCastException, before any task is
     * submitted.
     */
    private GetGroupListByCodeParams params;


    protected RequestGroupListByCodeLogic(Context context, Messenger messenger, Bundle param)
    {
        super(context, messenger, param);
        params = (GetGroupListByCodeParams) getCommonParams();
    }

    public RequestGroupListByCodeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param)
    {
        super(context, remoteCallbackList, param);
        params = (GetGroupListByCodeParams) getCommonParams();
    }

    @Override
    public void invokeLogic()
    {
        // Uses the same MediaGroupListResult type as RequestMediaGroupListLogic, though with
        // different params.
        fireConcurrenceTask(new CallbackTask<MediaGroupListResult>(defaultCallBack)
        {
            @Override
            public Object call()
            {
                return ContentDataManager.getInstance(context).getFollowManager().requestGroupListByCode(params);
            }
        });
    }
}
