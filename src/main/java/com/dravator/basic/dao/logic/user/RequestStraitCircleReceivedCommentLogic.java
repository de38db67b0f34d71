/*
 * Handles a request for comments received on the user's strait-circle posts: BaseLogic keeps the
 * reply channel, each constructor casts the common params, and invokeLogic queues one CallbackTask
 * built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;

/**
 * Loads the comments others left on the user's strait-circle posts through the search manager.
 */
public class RequestStraitCircleReceivedCommentLogic extends BaseLogic {

    private MyCommentsParams params;

    protected RequestStraitCircleReceivedCommentLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        // Both constructors cast after super(...) returns; params of another type throw
        // ClassCastException before the object can be used.
        params = (MyCommentsParams) getCommonParams();
    }

    public RequestStraitCircleReceivedCommentLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (MyCommentsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Same params and response type as the own-comments logic; the manager method
                // alone picks the received list, and its reply is returned unchanged.
                return ContentDataManager.getInstance(context).getSearchManager().requestStraitCircleReceivedCommentList(params);
            }
        });
    }
}
