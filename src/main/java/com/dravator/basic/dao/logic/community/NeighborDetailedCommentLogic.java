/*
 * Fetches the comments of a neighbour entry through getNeighborDetailedComments, typed for
 * NeighborDetailedBean. The NeighborDetailedCommentParams come from getCommonParams(), and
 * invokeLogic() hands the fetch to fireConcurrenceTask inside a CallbackTask bound to
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.NeighborDetailedCommentParams;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;

public class NeighborDetailedCommentLogic extends BaseLogic {

    /**
     * Initialized after BaseLogic's constructor completes in both construction paths. A value of
     * another type throws ClassCastException at the cast.
     */
    private NeighborDetailedCommentParams params = (NeighborDetailedCommentParams) getCommonParams();

    protected NeighborDetailedCommentLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NeighborDetailedBean>(defaultCallBack) {

            @Override
            public Object call() {
                // context and params are read at the moment call() executes, not when
                // invokeLogic() is entered.
                return ContentDataManager
                        .getInstance(context).getEventManager().getNeighborDetailedComments(params);
            }
        });
    }

    public NeighborDetailedCommentLogic(Context context,
                                        RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
