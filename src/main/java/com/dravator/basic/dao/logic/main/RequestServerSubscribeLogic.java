/*
 * Gets the server-side subscription state. The constructors cast the common params to
 * CommonParams. invokeLogic passes them to requestCommon on the interaction manager inside a
 * CallbackTask that expects a CommonResponse and reports through defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

/**
 * desc ：获取服务端订阅状态
 */

public class RequestServerSubscribeLogic extends BaseLogic {

    /**
     * Package-private rather than private, so classes in this package can read or replace it
     * before call runs.
     */
    CommonParams params;

    protected RequestServerSubscribeLogic(Context context, Messenger mMessenger,
                                          Bundle extra) {
        super(context, mMessenger, extra);
        params = (CommonParams) getCommonParams();
    }

    public RequestServerSubscribeLogic(Context context, RemoteCallbackList remoteCallList,
                                       Bundle extra) {
        super(context, remoteCallList, extra);
        params = (CommonParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // requestCommon receives whatever CommonParams the cast produced, null included.
                return ContentDataManager.getInstance(context).getInteractionManager().requestCommon(params);
            }
        });
    }


}
