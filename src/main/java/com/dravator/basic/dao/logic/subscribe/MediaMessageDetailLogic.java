/*
 * Fetches a message's detail: MediaMessageDetailParams come from the bundle's common parameters,
 * and a queued task passes them to the follow manager's getMessageDetail, whose result is declared
 * as QueryQuestionDetailResponse.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MediaMessageDetailParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;

public class MediaMessageDetailLogic extends BaseLogic {

    private MediaMessageDetailParams params;

    protected MediaMessageDetailLogic(Context context, Messenger messenger,
                                      Bundle bundle) {
        super(context, messenger, bundle);
        params = (MediaMessageDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The declared type QueryQuestionDetailResponse is not enforced by the compiler, since
        // call returns Object.
        fireConcurrenceTask(new CallbackTask<QueryQuestionDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getFollowManager().getMessageDetail(params);
            }
        });
    }

    /**
     * Public entry point for a caller holding a RemoteCallbackList; the Messenger constructor is
     * protected but otherwise identical, casting params the same way.
     */
    public MediaMessageDetailLogic(Context context, RemoteCallbackList remoteCallbackList,
                                   Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (MediaMessageDetailParams) getCommonParams();
    }
}
