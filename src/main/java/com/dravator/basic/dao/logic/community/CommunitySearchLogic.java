/*
 * Searches communities with searchCommunity on the event manager, returning a CommunityListBean.
 * Unlike most sibling logics, it reads its params directly from the Bundle under "logic_param_key"
 * in each constructor rather than through getCommonParams().
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.CommunitySearchParams;
import com.dravator.basic.dao.model.response.community.CommunityListBean;

public class CommunitySearchLogic extends BaseLogic {

    /**
     * The null initializer runs before the constructor body, which then overwrites it with the
     * Bundle value.
     */
    private CommunitySearchParams params = null;

    protected CommunitySearchLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        // A null bundle throws NullPointerException here. A missing key leaves params null, and
        // that null is then passed to searchCommunity.
        params = bundle.getParcelable("logic_param_key");
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommunityListBean>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager
                        .getInstance(context).getEventManager().searchCommunity(params);
            }
        });
    }

    public CommunitySearchLogic(Context context,
                                RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
        // Repeats the Messenger constructor's read, so both construction paths fill params the
        // same way.
        params = bundle.getParcelable("logic_param_key");
    }


}
