/*
 * Unfollows a media account. FollowMediaParams go to the follow manager's cancelFollowMedia, and
 * the CommonResponse becomes the result of the CallbackTask fired via fireConcurrenceTask. It uses
 * the same params class as FollowMediaLogic, and only the manager method differs.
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
 * 取消关注媒体号
 *
 */
public class DelFollowMediaLogic extends BaseLogic {
    /**
     * Cast once in a constructor and read inside call().
     */
    private FollowMediaParams params;

    protected DelFollowMediaLogic(Context context, Messenger messenger,
                                   Bundle data) {
        super(context, messenger, data);
        params = (FollowMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // Calls cancelFollowMedia, not followMedia; swapping these would invert the action
                // while keeping the same params and response types.
                return ContentDataManager.getInstance(context).getFollowManager()
                        .cancelFollowMedia(params);
            }
        });
    }

    public DelFollowMediaLogic(Context context, RemoteCallbackList remoteCallbackList,
                               Bundle data) {
        super(context, remoteCallbackList, data);
        params = (FollowMediaParams) getCommonParams();
    }

}
