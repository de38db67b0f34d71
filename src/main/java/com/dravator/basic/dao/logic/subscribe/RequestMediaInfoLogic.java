/*
 * Requests media information through the follow manager's requestMediaInfo. Each constructor casts
 * the shared parameters to MediaInfoParams. invokeLogic wraps that single call in a CallbackTask
 * built on defaultCallBack before passing it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MediaInfoParams;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoResult;

public class RequestMediaInfoLogic extends BaseLogic
{
    /**
     * Set once per instance; a params object of another type makes the constructor throw
     * ClassCastException.
     */
    private MediaInfoParams params;


    protected RequestMediaInfoLogic(Context context, Messenger messenger, Bundle param)
    {
        super(context, messenger, param);
        params = (MediaInfoParams) getCommonParams();
    }

    public RequestMediaInfoLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param)
    {
        super(context, remoteCallbackList, param);
        params = (MediaInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic()
    {
        fireConcurrenceTask(new CallbackTask<MediaInfoResult>(defaultCallBack)
        {
            @Override
            public Object call()
            {
                // Uses the context field inherited from BaseLogic, read when the task runs.
                return ContentDataManager.getInstance(context).getFollowManager().requestMediaInfo(params);
            }
        });
    }
}
