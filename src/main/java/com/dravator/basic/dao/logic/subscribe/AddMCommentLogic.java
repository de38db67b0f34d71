/*
 * Adds a comment to a media item. invokeLogic passes AddMediaCommentParams to the follow manager's
 * addMediaComment inside a CallbackTask built with the inherited defaultCallBack, then starts that
 * task with fireConcurrenceTask. Each constructor passes its reply channel, a Messenger or a
 * RemoteCallbackList, and the Bundle to BaseLogic, then casts the common params.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.AddMediaCommentParams;

public class AddMCommentLogic extends BaseLogic {
    /**
     * Set once in a constructor and read later inside call() through the enclosing instance.
     */
    private AddMediaCommentParams params;

    protected AddMCommentLogic(Context context, Messenger messenger,
           Bundle data) {
        super(context, messenger, data);
        // Throws ClassCastException if the base class holds parameters of another type.
        params = (AddMediaCommentParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return ContentDataManager.getInstance(context).getFollowManager()
                        .addMediaComment(params);
            }
        });
    }

    public AddMCommentLogic(Context context, RemoteCallbackList remoteCallbackList,
           Bundle data) {
        super(context, remoteCallbackList, data);
        params = (AddMediaCommentParams) getCommonParams();
    }

}
