/*
 * Requests a leader's detail record. The constructors cast the common params to
 * LeaderDetailParams. invokeLogic hands them to getLeaderDetail inside a CallbackTask typed for
 * LeaderDetailBean and tied to defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;

/**
 * 请求领导详情
 */
public class RequestLeaderDetailLogic extends BaseLogic {
    private LeaderDetailParams params;

    protected RequestLeaderDetailLogic(Context context, Messenger mMessenger,
                                       Bundle extra) {
        super(context, mMessenger, extra);
        params = (LeaderDetailParams) getCommonParams();
    }

    /**
     * Protected, like the Messenger constructor, unlike the public RemoteCallbackList constructors
     * in most sibling classes. Only same-package code or subclasses can call it.
     */
    protected RequestLeaderDetailLogic(Context context, RemoteCallbackList remoteCallList,
                                    Bundle extra) {
        super(context, remoteCallList, extra);
        params = (LeaderDetailParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallbackTask<LeaderDetailBean>(defaultCallBack) {

            @Override
            public Object call() {
                // A null params value from the constructor is passed on unchecked.
                return ContentDataManager.getInstance(context).getInteractionManager().getLeaderDetail(params);
            }
        });
    }
}
