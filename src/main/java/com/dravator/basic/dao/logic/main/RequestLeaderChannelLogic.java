/*
 * Requests a leader channel list. The constructors cast the common params to LeaderChannelParam.
 * invokeLogic passes them to getLeaderChannel in a CallbackTask that reports via defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.LeaderChannelParam;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;

public class RequestLeaderChannelLogic extends BaseLogic {
    private LeaderChannelParam params;

    /**
     * Both constructors are protected, so code outside this package can reach them only from a
     * subclass or by reflection.
     */
    protected RequestLeaderChannelLogic(Context context, Messenger mMessenger,
                                        Bundle extra) {
        super(context, mMessenger, extra);
        // Throws ClassCastException if the common params are not a LeaderChannelParam, while a
        // null value passes.
        params = (LeaderChannelParam) getCommonParams();
    }

    protected RequestLeaderChannelLogic(Context context, RemoteCallbackList remoteCallList,
                                     Bundle extra) {
        super(context, remoteCallList, extra);
        params = (LeaderChannelParam) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallbackTask<LeaderChannelListResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getInteractionManager().getLeaderChannel(params);
            }
        });
    }
}
