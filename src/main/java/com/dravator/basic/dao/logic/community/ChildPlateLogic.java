/*
 * Fetches a community channel list. It uses the same params and result types as
 * CommunityChannelLogic but calls getCommunityChannelList instead of getCommunityChannels. The
 * params come from getCommonParams() and the call runs in a CallbackTask fired with
 * defaultCallBack.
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

public class ChildPlateLogic extends BaseLogic {

    /**
     * Evaluated after the super constructor completes, so it can rely on BaseLogic state. The cast
     * throws if the params are not CommunityChannelParams.
     */
    private CommunityChannelParams params = (CommunityChannelParams) getCommonParams();

    protected ChildPlateLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommunityChannelBean>(defaultCallBack) {

            @Override
            public Object call() {
                // context and params are read at call time, after construction has finished.
                return ContentDataManager
                        .getInstance(context).getEventManager().getCommunityChannelList(params);
            }
        });
    }

    public ChildPlateLogic(Context context,
                           RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
