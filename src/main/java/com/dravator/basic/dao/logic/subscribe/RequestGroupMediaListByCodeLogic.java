/*
 * Lists the media in a group chosen by code. Each constructor casts the parameters to
 * MediaItemListParams. invokeLogic submits a CallbackTask on defaultCallBack whose call() forwards
 * them to requestGroupMediaListByCode.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

/**
 * The public constructor takes a RemoteCallbackList; the Messenger one is protected.
 */
public class RequestGroupMediaListByCodeLogic extends BaseLogic
{
    private MediaItemListParams params;


    protected RequestGroupMediaListByCodeLogic(Context context, Messenger messenger, Bundle param)
    {
        super(context, messenger, param);
        params = (MediaItemListParams) getCommonParams();
    }

    public RequestGroupMediaListByCodeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param)
    {
        super(context, remoteCallbackList, param);
        params = (MediaItemListParams) getCommonParams();
    }

    @Override
    public void invokeLogic()
    {
        fireConcurrenceTask(new CallbackTask<SubscribeRecommendListResult>(defaultCallBack)
        {
            @Override
            public Object call()
            {
                // Returns the manager's result unchanged as Object; the compiler does not check it
                // against the SubscribeRecommendListResult type argument.
                return ContentDataManager.getInstance(context).getFollowManager().requestGroupMediaListByCode(params);
            }
        });
    }
}
