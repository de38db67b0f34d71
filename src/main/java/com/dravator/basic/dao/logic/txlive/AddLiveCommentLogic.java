/*
 * Posts a live comment. AddLiveCommentParams from getCommonParams go straight to
 * ContentDataManager's addTxLiveComment, not through the comment manager, inside a CallbackTask
 * typed CommonResponse that invokeLogic submits with defaultCallBack.
 */
package com.dravator.basic.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.txlive.AddLiveCommentParams;

public class AddLiveCommentLogic extends BaseLogic {
    /**
     * Protected, so a Messenger-based instance can only be created from a subclass or this
     * package. The public constructor takes a RemoteCallbackList.
     */
    protected AddLiveCommentLogic(Context context, Messenger messager, Bundle param) {
        super(context, messager, param);
    }

    /**
     * This is declared below the first constructor, but Java runs field initializers after
     * super(...) in every constructor regardless of where they appear. So params is set for both
     * constructors.
     */
    private AddLiveCommentParams params = (AddLiveCommentParams) getCommonParams();

    public AddLiveCommentLogic(Context context, RemoteCallbackList remoteCallBack, Bundle param) {
        super(context, remoteCallBack, param);
    }

    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).addTxLiveComment(params);
            }
        });
    }
}
