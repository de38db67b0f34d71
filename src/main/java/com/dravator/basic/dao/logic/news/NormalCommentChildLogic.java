/*
 * Loads a second-level comment list. invokeLogic queues a CallbackTask tied to defaultCallBack,
 * whose call() passes the GetChildCommentListParams to ContentDataManager.getChildComments,
 * expecting a CommentListResult.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;

/**
 * <p/>
 * 二层评论列表接口
 *
 */
public class NormalCommentChildLogic extends BaseLogic {

    /**
     * This is set once at construction, after the super call, and the anonymous task reads it
     * later when it runs.
     */
    private GetChildCommentListParams params = (GetChildCommentListParams) getCommonParams();

    protected NormalCommentChildLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    /**
     * The public constructor takes a RemoteCallbackList, while the Messenger constructor is
     * protected, and both only forward to BaseLogic.
     */
    public NormalCommentChildLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommentListResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getChildComments(params);
            }
        });
    }
}
