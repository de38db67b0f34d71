/*
 * Removes a comment praise via the event manager's cancelPraise. It mirrors
 * NeighborAddCommentPraiseLogic, using the same CommentPraiseParams and a task typed for
 * NeighborDetailedBean, fired through fireConcurrenceTask with defaultCallBack.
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

public class NeighborDelCommentPraiseLogic extends BaseLogic {

    /**
     * Read from getCommonParams() once the super constructor returns. The cast throws if the
     * stored params are not CommentPraiseParams.
     */
    private CommentPraiseParams params = (CommentPraiseParams) getCommonParams();

    protected NeighborDelCommentPraiseLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NeighborDetailedBean>(defaultCallBack) {

            @Override
            public Object call() {
                // The object returned here is what reaches defaultCallBack through the task.
                return ContentDataManager
                        .getInstance(context).getEventManager().cancelPraise(params);
            }
        });
    }

    public NeighborDelCommentPraiseLogic(Context context,
                                         RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
