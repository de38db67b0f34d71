/*
 * Loads a channel list by code. The constructors cast the common params to ChannelListParams.
 * invokeLogic calls getChannelListWithCache with those params and a false flag, inside a
 * CallbackTask reporting through defaultCallBack.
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

public class RequestChannelListByCodeLogic extends BaseLogic {

    private ChannelListParams params;

    protected RequestChannelListByCodeLogic(Context context, Messenger mMessenger,
                                         Bundle extra) {
        super(context, mMessenger, extra);
        // Same params type as RequestChannelListLogic, so params that pass the cast in one also
        // pass it in the other.
        params = (ChannelListParams) getCommonParams();
    }

    public RequestChannelListByCodeLogic(Context context, RemoteCallbackList remoteCallList,
                                         Bundle extra) {
        super(context, remoteCallList, extra);
        params = (ChannelListParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallbackTask<ChannelListResult>(defaultCallBack) {

            @Override
            public Object call() {
                // Differs from RequestChannelListLogic only here: it calls getChannelListWithCache
                // with false rather than getChannelList.
                return ContentDataManager.getInstance(context).getInteractionManager().getChannelListWithCache(params, false);
            }
        });
    }
}
