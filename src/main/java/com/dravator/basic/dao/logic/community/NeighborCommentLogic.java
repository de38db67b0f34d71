/*
 * Publishes a comment with the event manager's publishComment, expecting a CommonResponse. The
 * CommentParams come from getCommonParams(), and the request is queued as a CallbackTask reporting
 * to defaultCallBack.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.CommentParams;

public class NeighborCommentLogic extends BaseLogic {

    /**
     * Assigned after BaseLogic's constructor runs. A params object of another type makes
     * construction fail with ClassCastException.
     */
    private CommentParams params = (CommentParams) getCommonParams();

    protected NeighborCommentLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The event manager is obtained from context on each call rather than held as a
                // field.
                return ContentDataManager
                        .getInstance(context).getEventManager().publishComment(params);
            }
        });
    }

    public NeighborCommentLogic(Context context,
                                RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
