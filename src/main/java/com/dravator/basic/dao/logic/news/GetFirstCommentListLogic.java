/*
 * Loads a first-level comment list. invokeLogic queues a CallbackTask whose call() passes the
 * constructor-time params to ContentDataManager.getFirstCommentList, and the task is tied to
 * defaultCallBack for delivery.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;

/**
 * <p/>
 * 一层评论列表接口
 *
 */
public class GetFirstCommentListLogic extends BaseLogic {

    private GetFirstCommentListParams params = (GetFirstCommentListParams) getCommonParams();

    /**
     * Messenger and RemoteCallbackList are the two Android channels a caller can pick for the
     * reply, and either one goes unchanged to BaseLogic.
     */
    protected GetFirstCommentListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public GetFirstCommentListLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommentListResult>(defaultCallBack) {

            @Override
            public Object call() {
                // The result is returned as a plain Object, while CommentListResult is the type
                // the task expects.
                return ContentDataManager.getInstance(context).getFirstCommentList(params);
            }
        });
    }
}
