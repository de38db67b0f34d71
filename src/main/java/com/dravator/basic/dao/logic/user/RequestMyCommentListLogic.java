/*
 * Loads a comment list through requestMyCommentList on the search manager, wrapped in a
 * CallbackTask bound to defaultCallBack; the expected type is the CommentListResult from the news
 * responses.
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
import com.dravator.basic.dao.model.response.news.CommentListResult;

public class RequestMyCommentListLogic extends BaseLogic {

    /**
     * Holds the MyCommentsParams cast from getCommonParams, and a different type throws
     * ClassCastException in the constructor.
     */
    private MyCommentsParams params;

    protected RequestMyCommentListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (MyCommentsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The data manager is fetched from context each time the task runs, not kept in a
                // field.
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .requestMyCommentList(params);
            }
        });
    }

    public RequestMyCommentListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (MyCommentsParams) getCommonParams();
    }
}
