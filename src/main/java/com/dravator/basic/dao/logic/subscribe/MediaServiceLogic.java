/*
 * Fetches the media service list using the plain CommonParams type; a queued task hands them to
 * the follow manager's getMediaService and declares MediaServiceListResponse as the result.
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
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;

public class MediaServiceLogic extends BaseLogic{

    private CommonParams params;

    /**
     * Both constructors are protected, so only subclasses or classes in this package can create
     * this logic directly.
     */
    protected MediaServiceLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (CommonParams) getCommonParams();
    };

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<MediaServiceListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs when the queued task executes; the inherited context supplies the manager
                // singleton.
                return ContentDataManager.getInstance(context).getFollowManager().getMediaService(params);
            }
        });
    }

    protected MediaServiceLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (CommonParams) getCommonParams();
    }
}
