/*
 * Adds a comment to a live item: its parameter class comes from the live params package and is
 * cast from the Bundle at construction. invokeLogic then queues a CallbackTask that forwards it to
 * ContentDataManager.addLiveComment, expecting a CommonResponse.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;

/**
 * 添加评论
 */
public class AddLiveCommentLogic extends BaseLogic {
    private AddLiveCommentParams params;

    protected AddLiveCommentLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        // A Bundle holding any other parameter class makes this cast throw ClassCastException.
        params = (AddLiveCommentParams) getCommonParams();

    }

    public AddLiveCommentLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (AddLiveCommentParams) getCommonParams();

    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The manager is resolved from the context only when call runs.
                return ContentDataManager.getInstance(context).addLiveComment(
                        params);

            }
        });

    }

}
