/*
 * Holds FollowMediaParams cast from the bundle's common parameters, set by either of two
 * constructors: a protected one taking a Messenger and a public one taking a RemoteCallbackList.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;

public class NotifyFollowMediaLogic extends BaseLogic {

    private FollowMediaParams params;

    protected NotifyFollowMediaLogic(Context context, Messenger messenger,
                                     Bundle bundle) {
        super(context, messenger, bundle);
        // ClassCastException is thrown here if the common params are not FollowMediaParams.
        params = (FollowMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

    }

    public NotifyFollowMediaLogic(Context context, RemoteCallbackList remoteCallbackList,
                                  Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (FollowMediaParams) getCommonParams();
    }
}
