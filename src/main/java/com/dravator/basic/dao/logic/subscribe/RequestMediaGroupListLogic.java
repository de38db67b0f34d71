/*
 * Loads a media group list. The constructors cast getCommonParams to MediaGroupListParams.
 * invokeLogic submits a CallbackTask bound to defaultCallBack whose call() asks the follow
 * manager's requestMediaGroupList for the result.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MediaGroupListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;

public class RequestMediaGroupListLogic extends BaseLogic
{
    /**
     * Differs from the by-code group request only in params type and manager method; both expect
     * MediaGroupListResult.
     */
    private MediaGroupListParams params;


    protected RequestMediaGroupListLogic(Context context, Messenger messenger, Bundle param)
    {
        super(context, messenger, param);
        params = (MediaGroupListParams) getCommonParams();
    }

    public RequestMediaGroupListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param)
    {
        super(context, remoteCallbackList, param);
        params = (MediaGroupListParams) getCommonParams();
    }

    @Override
    public void invokeLogic()
    {
        // call() returns Object, so the type argument is the only place here that states the
        // expected result type.
        fireConcurrenceTask(new CallbackTask<MediaGroupListResult>(defaultCallBack)
        {
            @Override
            public Object call()
            {
                return ContentDataManager.getInstance(context).getFollowManager().requestMediaGroupList(params);
            }
        });
    }
}
