/*
 * Loads a neighbour entry's detail with getNeighborDetailed, with the task typed for
 * CommunityListBean rather than NeighborDetailedBean. The params come from getCommonParams(), and
 * the call is submitted as a CallbackTask reporting to defaultCallBack.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.NeighborDetailedParams;
import com.dravator.basic.dao.model.response.community.CommunityListBean;

public class NeighborDetailedLogic extends BaseLogic {

    /**
     * Runs after super(...) returns, so getCommonParams() sees initialized BaseLogic state. A
     * wrong params type fails with ClassCastException.
     */
    private NeighborDetailedParams params = (NeighborDetailedParams) getCommonParams();

    protected NeighborDetailedLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommunityListBean>(defaultCallBack) {

            @Override
            public Object call() {
                // The returned object is passed on as the task result under the CommunityListBean
                // type parameter.
                return ContentDataManager
                        .getInstance(context).getEventManager().getNeighborDetailed(params);
            }
        });
    }

    public NeighborDetailedLogic(Context context,
                                 RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
