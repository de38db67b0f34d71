/*
 * Requests channel information. Each constructor casts the inherited common params to
 * ChannelInfoParams. invokeLogic passes them to getChannelInfo on the interaction manager inside a
 * CallbackTask that reports via defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;

public class RequestChannelInfoLogic extends BaseLogic {
    /**
     * Set in the constructor and read later, when the task's call runs, through the enclosing
     * instance.
     */
    private ChannelInfoParams params;

    protected RequestChannelInfoLogic(Context context, Messenger mMessenger,
                                      Bundle extra) {
        super(context, mMessenger, extra);
        // A ClassCastException here means the common params belong to another request type. A null
        // value passes the cast.
        params = (ChannelInfoParams) getCommonParams();
    }
    public RequestChannelInfoLogic(Context context, RemoteCallbackList remoteCallList,
                                      Bundle extra) {
        super(context, remoteCallList, extra);
        params = (ChannelInfoParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallbackTask<ChannelInfoResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getInteractionManager()
						.getChannelInfo(params);
            }
        });
    }
}
