/*
 * Sends a gift: the LiveSendGiftParams cast from the common params at construction are passed to
 * sendGift on the download manager, inside a CallbackTask bound to defaultCallBack and typed for
 * SendGiftResponse.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.LiveSendGiftParams;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;

public class SendGiftLogic extends BaseLogic {

    /**
     * Set after the BaseLogic constructor has returned; call() reads this field later, when the
     * task runs, so replacing it after construction changes what gets sent.
     */
    private LiveSendGiftParams params = (LiveSendGiftParams) getCommonParams();

    protected SendGiftLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public SendGiftLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<SendGiftResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .sendGift(params);
            }
        });
    }

}
