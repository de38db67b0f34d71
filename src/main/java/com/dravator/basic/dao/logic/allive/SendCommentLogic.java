/*
 * Posts a comment: the SendCommentParams cast at construction go to sendComment on the download
 * manager, inside a CallbackTask bound to defaultCallBack that fireConcurrenceTask starts.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.SendCommentParams;

public class SendCommentLogic extends BaseLogic {

    private SendCommentParams params = (SendCommentParams) getCommonParams();

    protected SendCommentLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public SendCommentLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        // Typed for the generic CommonResponse rather than a comment-specific response class, so
        // defaultCallBack gets no typed body beyond what CommonResponse carries.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .sendComment(params);
            }
        });
    }

}
