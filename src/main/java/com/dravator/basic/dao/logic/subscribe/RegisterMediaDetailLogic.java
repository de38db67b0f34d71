/*
 * Loads the detail of a registered media item. The constructors store the parameters from
 * getCommonParams as RegisterMediaDetailParams. invokeLogic submits a CallbackTask, with
 * defaultCallBack attached, whose call() returns the result of getRegisterMediaDetail.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;

public class RegisterMediaDetailLogic extends BaseLogic
{
    private RegisterMediaDetailParams params;


    /**
     * This Messenger-based entry point is protected, while the RemoteCallbackList constructor is
     * public.
     */
    protected RegisterMediaDetailLogic(Context context, Messenger messenger, Bundle param)
    {
        super(context, messenger, param);
        params = (RegisterMediaDetailParams) getCommonParams();
    }

    public RegisterMediaDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param)
    {
        super(context, remoteCallbackList, param);
        params = (RegisterMediaDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic()
    {
        // The MediaDetailBean type argument is not enforced on call(), which returns Object, so a
        // change to the manager's return type must be mirrored here.
        fireConcurrenceTask(new CallbackTask<MediaDetailBean>(defaultCallBack)
        {
            @Override
            public Object call()
            {
                return ContentDataManager.getInstance(context).getFollowManager().getRegisterMediaDetail(params);
            }
        });
    }
}
