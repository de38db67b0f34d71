/*
 * Praises a comment. A CallbackTask queued by invokeLogic calls ContentDataManager.praiseComment
 * with the params cast at construction and reports the CommentPraiseBean result through
 * defaultCallBack.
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
 * 评论点赞
 *
 */
public class NormalCommentPraiseLogic extends BaseLogic {

    /**
     * This uses the same params class as NormalCommentDelPraiseLogic. It is initialized after
     * BaseLogic's constructor, so a mismatched class throws ClassCastException during
     * construction.
     */
    private NormalCommentPraiseParams params = (NormalCommentPraiseParams) getCommonParams();

    protected NormalCommentPraiseLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    /**
     * Both constructors only forward their arguments to BaseLogic, which receives the reply
     * channel.
     */
    public NormalCommentPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommentPraiseBean>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).praiseComment(params);
            }
        });
    }
}
