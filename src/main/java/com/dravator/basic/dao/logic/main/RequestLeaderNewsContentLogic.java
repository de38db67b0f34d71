/*
 * Requests news content for a leader. The constructors cast the common params to
 * LeaderNewsContentParams. invokeLogic sends them to getLeaderNewsContent on the interaction
 * manager inside a CallbackTask typed for NewsContentResult, reporting through defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * 请求领导新闻内容
 */
public class RequestLeaderNewsContentLogic extends BaseLogic {
    private LeaderNewsContentParams params;

    protected RequestLeaderNewsContentLogic(Context context, Messenger mMessenger,
                                            Bundle extra) {
        super(context, mMessenger, extra);
        // The cast fails with ClassCastException when the common params belong to another request,
        // while null passes.
        params = (LeaderNewsContentParams) getCommonParams();
    }

    protected RequestLeaderNewsContentLogic(Context context, RemoteCallbackList remoteCallList,
                                         Bundle extra) {
        super(context, remoteCallList, extra);
        params = (LeaderNewsContentParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                // params is read when call runs, not when the task is built, because the anonymous
                // task reaches it through the enclosing instance.
                return ContentDataManager.getInstance(context).getInteractionManager().getLeaderNewsContent(params);
            }
        });
    }
}
