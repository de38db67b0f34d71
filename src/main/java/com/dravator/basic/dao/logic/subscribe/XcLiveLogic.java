/*
 * Requests live data as an XcLiveBean. invokeLogic gives fireConcurrenceTask a CallbackTask
 * attached to defaultCallBack, and its call() passes XcLiveListParams to the follow manager's
 * getXcLive.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;

public class XcLiveLogic extends BaseLogic {

    /**
     * Runs once super(...) has returned, so it casts whatever getCommonParams() then yields. A
     * non-null object of another type throws ClassCastException here.
     */
    private XcLiveListParams params = (XcLiveListParams) getCommonParams();

    protected XcLiveLogic(Context context, Messenger messenger,
                          Bundle commonParams) {
        super(context, messenger, commonParams);
    }

    public XcLiveLogic(Context context,
                       RemoteCallbackList remoteCallbackList,
                       Bundle commonParams) {
        super(context, remoteCallbackList, commonParams);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<XcLiveBean>(
                defaultCallBack) {
            @Override
            public Object call() {
                // call() returns Object, so the compiler does not check the XcLiveBean type
                // argument against what getXcLive actually returns.
                return ContentDataManager.getInstance(context)
                        .getFollowManager().getXcLive(params);
            }

        });

    }

}
