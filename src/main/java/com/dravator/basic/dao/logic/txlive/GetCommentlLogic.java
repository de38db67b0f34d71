/*
 * Fetches live comments. invokeLogic wraps ContentDataManager's getTxLiveComments in a
 * CallbackTask typed CommentListResponse, passing GetLiveCommentParams cast from the common
 * params, and reports through defaultCallBack.
 */
package com.dravator.basic.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.txlive.GetLiveCommentParams;
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;

public class GetCommentlLogic  extends BaseLogic {
    /**
     * Protected: only subclasses or same-package code can choose the Messenger form. Both
     * constructors simply delegate to BaseLogic.
     */
    protected GetCommentlLogic(Context context, Messenger messager, Bundle param) {
        super(context, messager, param);
    }

    /**
     * This initializer runs after super(...) completes, whichever constructor was used. It throws
     * ClassCastException at construction if the params are not GetLiveCommentParams.
     */
    private GetLiveCommentParams params = (GetLiveCommentParams) getCommonParams();

    public GetCommentlLogic(Context context, RemoteCallbackList remoteCallBack, Bundle param) {
        super(context, remoteCallBack, param);
    }

    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallbackTask<CommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getTxLiveComments(params);
            }
        });
    }
}
