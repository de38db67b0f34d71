/*
 * Follows a media account. FollowMediaParams go to the follow manager's followMedia, and its
 * CommonResponse is the result of the CallbackTask that invokeLogic hands to fireConcurrenceTask.
 * DelFollowMediaLogic takes the same params class and differs only in calling cancelFollowMedia.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;

/**
 * 关注媒体号
 *
 */
public class FollowMediaLogic extends BaseLogic {
    private FollowMediaParams params;

    protected FollowMediaLogic(Context context, Messenger messenger,
                                Bundle data) {
        super(context, messenger, data);
        // Throws ClassCastException unless the base class holds FollowMediaParams.
        params = (FollowMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // ContentDataManager is looked up from the inherited context when call() runs.
                return ContentDataManager.getInstance(context).getFollowManager()
                        .followMedia(params);
            }
        });
    }

    public FollowMediaLogic(Context context, RemoteCallbackList remoteCallbackList,
                            Bundle data) {
        super(context, remoteCallbackList, data);
        params = (FollowMediaParams) getCommonParams();
    }

}
