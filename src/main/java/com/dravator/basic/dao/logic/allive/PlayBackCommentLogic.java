/*
 * Fetches the comment list for a playback: the params are cast from the base class's common params
 * when the object is built, and invokeLogic hands fireConcurrenceTask a CallbackTask bound to
 * defaultCallBack whose call() asks the download manager for getPlayBackComments.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.PlayBackCommentParams;
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;

public class PlayBackCommentLogic extends BaseLogic {

    /**
     * Field initializers run after the superclass constructor returns, so this cast sees whatever
     * that constructor set up; a non-null value of another type throws ClassCastException while
     * the object is being built.
     */
    private PlayBackCommentParams params = (PlayBackCommentParams) getCommonParams();

    protected PlayBackCommentLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public PlayBackCommentLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommentListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .getPlayBackComments(params);
            }
        });
    }

}
