/*
 * Praises a comment through the event manager's praiseComment, with the task typed for
 * NeighborDetailedBean. It shares CommentPraiseParams with NeighborDelCommentPraiseLogic, and both
 * feed the same kind of CallbackTask, bound to defaultCallBack, into fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.CommentPraiseParams;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;

public class NeighborAddCommentPraiseLogic extends BaseLogic {

    /**
     * The initializer runs after either super constructor call returns. The cast requires
     * getCommonParams() to return CommentPraiseParams or null.
     */
    private CommentPraiseParams params = (CommentPraiseParams) getCommonParams();

    protected NeighborAddCommentPraiseLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NeighborDetailedBean>(defaultCallBack) {

            @Override
            public Object call() {
                // Its result becomes the task result. Only the manager method differs from the
                // cancel counterpart, cancelPraise.
                return ContentDataManager
                        .getInstance(context).getEventManager().praiseComment(params);
            }
        });
    }

    public NeighborAddCommentPraiseLogic(Context context,
                                         RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
