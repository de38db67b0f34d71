/*
 * Sends a live gift through ContentDataManager.sendLiveGift, using NewsLiveSendGiftParams from the
 * allive packages rather than the live ones. The constructor casts and stores the params.
 * invokeLogic wraps the send in a CallbackTask for SendGiftResponse and passes it to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;

public class NewsSendGiftLogic extends BaseLogic {

    private NewsLiveSendGiftParams params;

    protected NewsSendGiftLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
        // Throws ClassCastException during construction if the common params are of another type;
        // a null value is stored and later passed to sendLiveGift.
        this.params = (NewsLiveSendGiftParams) getCommonParams();
    }

    public NewsSendGiftLogic(Context context, RemoteCallbackList defaultCallBack, Bundle params) {
        super(context, defaultCallBack, params);
        this.params = (NewsLiveSendGiftParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<SendGiftResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                return dataManager.sendLiveGift(params);
            }
        });
    }

}
