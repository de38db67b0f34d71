/*
 * Sends a live invitation: invokeLogic fires a CallbackTask, bound to defaultCallBack and typed
 * for InvitationResponse, whose call() passes the SendInviteParams cast at construction to
 * sendInvitation on the download manager.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.SendInviteParams;
import com.dravator.basic.dao.model.response.allive.InvitationResponse;

public class SendInvitedLiveLogic extends BaseLogic {

    private SendInviteParams params = (SendInviteParams) getCommonParams();

    protected SendInvitedLiveLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public SendInvitedLiveLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        // The anonymous task reads the params and context fields of this object, so those fields
        // must be set before the task's call() runs.
        fireConcurrenceTask(new CallbackTask<InvitationResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .sendInvitation(params);
            }
        });
    }

}
