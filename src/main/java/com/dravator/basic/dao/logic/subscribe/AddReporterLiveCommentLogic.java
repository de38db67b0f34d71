/*
 * Posts a reporter's comment. AddReporterCommentParams go to the follow manager's
 * addReporterComment, and its CommonResponse is returned from a CallbackTask fired through
 * fireConcurrenceTask. The two constructors differ only in the reply channel handed to BaseLogic,
 * a Messenger or a RemoteCallbackList, and the Messenger one is protected.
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
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams;

/**
 * 现场，记者给粉丝评论
 *
 */
public class AddReporterLiveCommentLogic extends BaseLogic {
    private AddReporterCommentParams params;

    protected AddReporterLiveCommentLogic(Context context, Messenger messenger,
                                          Bundle data) {
        super(context, messenger, data);
        // The cast needs the base class to hold AddReporterCommentParams, or construction fails
        // with ClassCastException.
        params = (AddReporterCommentParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // ContentDataManager is looked up from the inherited context each time call() runs, not
        // cached in a field.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return ContentDataManager.getInstance(context).getFollowManager()
                        .addReporterComment(params);
            }
        });
    }

    public AddReporterLiveCommentLogic(Context context, RemoteCallbackList remoteCallbackList,
                                       Bundle data) {
        super(context, remoteCallbackList, data);
        params = (AddReporterCommentParams) getCommonParams();
    }

}
