/*
 * Retrieves community channels through the event manager's getCommunityChannels. It uses the same
 * CommunityChannelParams and CommunityChannelBean types as ChildPlateLogic. invokeLogic() wraps
 * the call in a CallbackTask reporting to defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.CommunityChannelParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

public class CommunityChannelLogic extends BaseLogic {
    /**
     * Runs after BaseLogic's constructor in both constructor paths. If getCommonParams() yields
     * another type, the cast throws ClassCastException.
     */
    private CommunityChannelParams params = (CommunityChannelParams) getCommonParams();

    protected CommunityChannelLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommunityChannelBean>(defaultCallBack) {
            @Override
            public Object call() {
                // This is the only work the task does. Its return value is the CommunityListBean,
                // or whatever the manager returns, passed back through the task.
                return ContentDataManager
                        .getInstance(context).getEventManager()
                        .getCommunityChannels(params);
            }
        });
    }

    public CommunityChannelLogic(Context context,
                                 RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
