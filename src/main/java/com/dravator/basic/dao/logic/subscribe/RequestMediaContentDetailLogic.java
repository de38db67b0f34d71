/*
 * Fetches the detail of one media content item. Each constructor casts getCommonParams to
 * MediaContentDetailParams. invokeLogic submits a CallbackTask on defaultCallBack whose call()
 * forwards the parameters to requestMediaContentDetail on the follow manager.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class RequestMediaContentDetailLogic extends BaseLogic
{
    /**
     * Read from inside the anonymous task, so it must be set before invokeLogic runs; both
     * constructors set it.
     */
    private MediaContentDetailParams params;


    protected RequestMediaContentDetailLogic(Context context, Messenger messenger, Bundle param)
    {
        super(context, messenger, param);
        params = (MediaContentDetailParams) getCommonParams();
    }

    public RequestMediaContentDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param)
    {
        super(context, remoteCallbackList, param);
        params = (MediaContentDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic()
    {
        // The compiler does not tie the MediaBean type argument to call()'s Object return.
        fireConcurrenceTask(new CallbackTask<MediaBean>(defaultCallBack)
        {
            @Override
            public Object call()
            {
                return ContentDataManager.getInstance(context).getFollowManager().requestMediaContentDetail(params);
            }
        });
    }
}
