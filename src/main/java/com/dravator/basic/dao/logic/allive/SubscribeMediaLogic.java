/*
 * Fetches a subscribed media list: invokeLogic hands fireConcurrenceTask a CallbackTask bound to
 * defaultCallBack and typed for SubscribeMediaListResponse, whose call() passes the params cast at
 * construction to subscribeMediaList.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.SubscribeMediaParams;
import com.dravator.basic.dao.model.response.allive.SubscribeMediaListResponse;

public class SubscribeMediaLogic extends BaseLogic {

    private SubscribeMediaParams params = (SubscribeMediaParams) getCommonParams();

    protected SubscribeMediaLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public SubscribeMediaLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<SubscribeMediaListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // getInstance is called on every run of call() rather than being cached, so the
                // manager and its download manager are looked up when the task executes.
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .subscribeMediaList(params);
            }
        });
    }

}
