/*
 * Withdraws a praise on a comment. invokeLogic queues a CallbackTask whose call() passes the
 * NormalCommentPraiseParams to ContentDataManager.cancelCommentPraise, and the CommentPraiseBean
 * result goes to defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;

/**
 * 取消点赞
 *
 */
public class NormalCommentDelPraiseLogic extends BaseLogic {

    /**
     * This shares its params class with NormalCommentPraiseLogic, so adding and cancelling take
     * the same shape. The cast runs after the super constructor.
     */
    private NormalCommentPraiseParams params = (NormalCommentPraiseParams) getCommonParams();

    protected NormalCommentDelPraiseLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public NormalCommentDelPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommentPraiseBean>(defaultCallBack) {

            @Override
            public Object call() {
                // The manager is looked up from context only when the queued task runs.
                return ContentDataManager.getInstance(context).cancelCommentPraise(params);
            }
        });
    }
}
