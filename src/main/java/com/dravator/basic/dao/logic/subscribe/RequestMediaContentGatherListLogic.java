/*
 * Requests the media content gather list. The constructors cast the parameters to
 * MediaGatherListParams. invokeLogic submits one CallbackTask on defaultCallBack whose call()
 * invokes requestMediaContentGatherList on the follow manager.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MediaGatherListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;

public class RequestMediaContentGatherListLogic extends BaseLogic
{
    /**
     * RequestMediaContentNoGatherListLogic takes this same params type but calls a different
     * manager method with a different result type.
     */
    private MediaGatherListParams params;


    protected RequestMediaContentGatherListLogic(Context context, Messenger messenger, Bundle param)
    {
        super(context, messenger, param);
        params = (MediaGatherListParams) getCommonParams();
    }

    public RequestMediaContentGatherListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param)
    {
        super(context, remoteCallbackList, param);
        params = (MediaGatherListParams) getCommonParams();
    }

    @Override
    public void invokeLogic()
    {
        // Typed as MediaContentListGatherResult, while the no-gather variant expects
        // NewsContentResult.
        fireConcurrenceTask(new CallbackTask<MediaContentListGatherResult>(defaultCallBack)
        {
            @Override
            public Object call()
            {
                return ContentDataManager.getInstance(context).getFollowManager().requestMediaContentGatherList(params);
            }
        });
    }
}
