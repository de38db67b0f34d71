/*
 * Runs requestIsNeedMerge on the search manager as a CallbackTask bound to defaultCallBack,
 * expecting an IsNeedMergeResult.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;

public class RequestIsNeedMergeLogic extends BaseLogic {
    /**
     * Both constructors cast getCommonParams to IsNeedMergeParams; another type throws
     * ClassCastException, and null passes.
     */
    private IsNeedMergeParams params;
    protected RequestIsNeedMergeLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (IsNeedMergeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Submitting does not run the request: requestIsNeedMerge runs when call() does, reading
        // params through the enclosing instance at that time.
        fireConcurrenceTask(new CallbackTask<IsNeedMergeResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .requestIsNeedMerge(params);
            }
        });
    }

    /**
     * Public constructor for callers replying through a RemoteCallbackList, while the Messenger
     * one is protected.
     */
    public RequestIsNeedMergeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (IsNeedMergeParams) getCommonParams();
    }
}
