/*
 * Requests the fans rank: invokeLogic fires one CallbackTask, bound to defaultCallBack and typed
 * for QueryFansRankResponse, whose call() passes the params cast at construction to queryFansRank
 * on the download manager.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;

public class QueryFansRankLogic extends BaseLogic {

    private QueryFansRankParams params = (QueryFansRankParams) getCommonParams();

    /**
     * Protected, so only subclasses and classes in this package can build one with a Messenger;
     * other code must use the public RemoteCallbackList constructor, and both just forward to
     * BaseLogic.
     */
    protected QueryFansRankLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public QueryFansRankLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<QueryFansRankResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .queryFansRank(params);
            }
        });
    }

}
