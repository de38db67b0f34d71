/*
 * Loads the second-level comment list. Either constructor casts the bundle's common parameters to
 * MQueryChildCommentsParams, and invokeLogic queues a CallbackTask, built on the inherited
 * defaultCallBack, whose call passes them to the follow manager's queryChildComments.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;

/**
 * 二级评论列表
 */
public class MQueryChildCommentsLogic extends BaseLogic {

    private MQueryChildCommentsParams params;

    protected MQueryChildCommentsLogic(Context context, Messenger messenger,
                                       Bundle bundle) {
        super(context, messenger, bundle);
        // Throws ClassCastException if the common params are of another type; a null result passes
        // the cast, and params stays null.
        params = (MQueryChildCommentsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<MNewsCommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The manager singleton is fetched inside call, so the lookup happens when the
                // task runs, not when it is queued.
                return ContentDataManager.getInstance(context).getFollowManager().queryChildComments(params);
            }
        });
    }

    public MQueryChildCommentsLogic(Context context, RemoteCallbackList remoteCallbackList,
                                    Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (MQueryChildCommentsParams) getCommonParams();
    }
}
