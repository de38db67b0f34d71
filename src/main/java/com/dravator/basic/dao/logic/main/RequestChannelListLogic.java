/*
 * Fetches a channel's data list. The constructors cast the common params to ChannelListParams.
 * invokeLogic passes them to getChannelList on the interaction manager inside a CallbackTask tied
 * to defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;

/**
 * 获取频道数据列表
 */
public class RequestChannelListLogic extends BaseLogic {

    private ChannelListParams params;

    protected RequestChannelListLogic(Context context, Messenger mMessenger,
                                   Bundle extra) {
        super(context, mMessenger, extra);
        // Both constructors repeat this cast, so any change to how params are read must be made in
        // each of them.
        params = (ChannelListParams) getCommonParams();
    }

    public RequestChannelListLogic(Context context, RemoteCallbackList remoteCallList,
                                   Bundle extra) {
        super(context, remoteCallList, extra);
        params = (ChannelListParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallbackTask<ChannelListResult>(defaultCallBack) {

            @Override
            public Object call() {
                // Uses the plain getChannelList. RequestChannelListByCodeLogic instead sends the
                // same params type to getChannelListWithCache with a false flag.
                return ContentDataManager.getInstance(context).getInteractionManager().getChannelList(params);
            }
        });
    }
}
