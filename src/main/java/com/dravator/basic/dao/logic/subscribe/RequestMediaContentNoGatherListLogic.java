/*
 * Requests the media content no-gather list. It takes the same MediaGatherListParams as the gather
 * variant, cast in both constructors. invokeLogic's CallbackTask, however, calls
 * requestMediaContentNoGatherList and is typed with NewsContentResult.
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
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestMediaContentNoGatherListLogic extends BaseLogic
{
    private MediaGatherListParams params;


    /**
     * The protected Messenger constructor and the public RemoteCallbackList constructor both end
     * by casting the same params.
     */
    protected RequestMediaContentNoGatherListLogic(Context context, Messenger messenger, Bundle param)
    {
        super(context, messenger, param);
        params = (MediaGatherListParams) getCommonParams();
    }

    public RequestMediaContentNoGatherListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param)
    {
        super(context, remoteCallbackList, param);
        params = (MediaGatherListParams) getCommonParams();
    }

    @Override
    public void invokeLogic()
    {
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack)
        {
            @Override
            public Object call()
            {
                // Runs when the submitted task is called; params and context come from this
                // instance at that moment.
                return ContentDataManager.getInstance(context).getFollowManager().requestMediaContentNoGatherList(params);
            }
        });
    }
}
