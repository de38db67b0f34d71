/*
 * Loads a reporter live comment list through the follow manager's requestReporterLiveCommentList,
 * run as a CallbackTask bound to defaultCallBack and typed as ReporterLiveCommentListResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;

public class RequestReporterLiveCommentListLogic extends BaseLogic {
    /**
     * ReporterLiveCommentListParams is cast from the common params, and another type throws
     * ClassCastException at either constructor.
     */
    private ReporterLiveCommentListParams params;
    /**
     * Protected, so the Messenger variant is reachable only from this package and subclasses.
     */
    protected RequestReporterLiveCommentListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (ReporterLiveCommentListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Only the task is submitted here; the follow manager call and the read of params happen
        // when its call() runs.
        fireConcurrenceTask(new CallbackTask<ReporterLiveCommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager
                        .getInstance(context)
                        .getFollowManager()
                        .requestReporterLiveCommentList(params);
            }
        });
    }

    /**
     * Public RemoteCallbackList counterpart.
     */
    public RequestReporterLiveCommentListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (ReporterLiveCommentListParams) getCommonParams();
    }
}
