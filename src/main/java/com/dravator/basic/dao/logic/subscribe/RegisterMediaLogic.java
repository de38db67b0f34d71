/*
 * Registers a media item via the follow manager's registerMedia. The constructors keep the
 * parameters as the plain CommonParams type from the subscribe params package, and invokeLogic
 * runs that one call inside a CallbackTask built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;

public class RegisterMediaLogic extends BaseLogic
{
    /**
     * Typed as CommonParams, so any params object of that type or a subclass passes the cast.
     */
    private CommonParams params;


    protected RegisterMediaLogic(Context context, Messenger messenger, Bundle param)
    {
        super(context, messenger, param);
        params = (CommonParams) getCommonParams();
    }

    public RegisterMediaLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param)
    {
        super(context, remoteCallbackList, param);
        params = (CommonParams) getCommonParams();
    }

    @Override
    public void invokeLogic()
    {
        fireConcurrenceTask(new CallbackTask<MediaIdCreateResponse>(defaultCallBack)
        {
            @Override
            public Object call()
            {
                // The manager's result is expected to match MediaIdCreateResponse, the task's type
                // argument.
                return ContentDataManager.getInstance(context).getFollowManager().registerMedia(params);
            }
        });
    }
}
