/*
 * Follows a community through ContentDataManager's event manager. The FollowCommunityParams come
 * from getCommonParams(), and invokeLogic() submits a CallbackTask typed for CommonResponse, which
 * reports to defaultCallBack, to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.community.FollowCommunityParams;

public class AddFollowStreetLogic extends BaseLogic {

    /**
     * The initializer runs after super(...) in either constructor. The value must be a
     * FollowCommunityParams, otherwise construction fails on the cast.
     */
    private FollowCommunityParams params = (FollowCommunityParams) getCommonParams();

    protected AddFollowStreetLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The manager and event manager are looked up from context each time call() runs,
                // not cached in this class.
                return ContentDataManager
                        .getInstance(context).getEventManager().followCommunity(params);
            }
        });
    }

    public AddFollowStreetLogic(Context context,
                                RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


}
