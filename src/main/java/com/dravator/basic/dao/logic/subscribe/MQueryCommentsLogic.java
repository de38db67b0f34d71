/*
 * Loads the first-level comment list: the parameters are cast to MQueryCommentsParams in either
 * constructor, then a queued task sends them to the follow manager's queryComments.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;

/**
 * 一级评论列表
 */
public class MQueryCommentsLogic extends BaseLogic {

    private MQueryCommentsParams params;

    protected MQueryCommentsLogic(Context context, Messenger messenger,
                                  Bundle bundle) {
        super(context, messenger, bundle);
        params = (MQueryCommentsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The type argument names MNewsCommentListResponse, but call is declared to return Object,
        // so the compiler does not check that queryComments returns that type.
        fireConcurrenceTask(new CallbackTask<MNewsCommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getFollowManager().queryComments(params);
            }
        });
    }

    /**
     * Public counterpart of the protected Messenger constructor; it reads params the same way, so
     * both entry points end in the same invokeLogic.
     */
    public MQueryCommentsLogic(Context context, RemoteCallbackList remoteCallbackList,
                               Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (MQueryCommentsParams) getCommonParams();
    }
}
