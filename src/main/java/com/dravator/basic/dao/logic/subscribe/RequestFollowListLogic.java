/*
 * Requests the follow list as news content. Unlike most logic classes in this package, call() goes
 * to ContentDataManager's own getFollowList rather than through getFollowManager. The parameters
 * are cast to FollowListParams in the constructors and read when the task runs.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestFollowListLogic extends BaseLogic
{
    private FollowListParams params;


    protected RequestFollowListLogic(Context context, Messenger messenger, Bundle param)
    {
        super(context, messenger, param);
        params = (FollowListParams) getCommonParams();
    }

    public RequestFollowListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param)
    {
        super(context, remoteCallbackList, param);
        params = (FollowListParams) getCommonParams();
    }

    @Override
    public void invokeLogic()
    {
        // NewsContentResult is the same result type used by the hot list, keyword list and
        // no-gather media content requests.
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack)
        {
            @Override
            public Object call()
            {
                return ContentDataManager.getInstance(context).getFollowList(params);
            }
        });
    }
}
