/*
 * Loads the community list via the event manager's getCommunityList. The CommunityListParams come
 * from getCommonParams() as the object is built, and invokeLogic() submits the fetch as a
 * CallbackTask bound to defaultCallBack.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.CommunityListParams;
import com.dravator.basic.dao.model.response.community.CommunityListBean;

public class CommunityListLogic extends BaseLogic {

    /**
     * The field initializer executes after super(...) returns, so getCommonParams() reads state
     * set up by BaseLogic. A mismatched type fails the cast.
     */
    private CommunityListParams params = (CommunityListParams) getCommonParams();

    protected CommunityListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommunityListBean>(defaultCallBack) {

            @Override
            public Object call() {
                // params is read when call() runs, so it reflects the value stored during
                // construction.
                return ContentDataManager
                        .getInstance(context).getEventManager().getCommunityList(params);
            }
        });
    }

    public CommunityListLogic(Context context,
                              RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
