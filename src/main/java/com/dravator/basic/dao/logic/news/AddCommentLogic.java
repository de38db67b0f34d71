/*
 * Posts a comment on a news item: construction casts the Bundle's parameters to AddCommentParams.
 * invokeLogic passes fireConcurrenceTask a CallbackTask whose call hands them to
 * ContentDataManager.addComment, expecting an AddCommentResponse.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;

/**
 * 添加对一条新闻的评论
 */
public class AddCommentLogic extends BaseLogic {
    private AddCommentParams params;

    /**
     * Both constructors follow the same order: super receives the Bundle first, as Java requires,
     * then the result of getCommonParams is cast. A mismatched parameter class throws
     * ClassCastException.
     */
    protected AddCommentLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        params = (AddCommentParams) getCommonParams();
    }

    public AddCommentLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (AddCommentParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<AddCommentResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The manager is looked up from the stored context only when call runs.
                return ContentDataManager.getInstance(context).addComment(params);
            }
        });

    }

}
