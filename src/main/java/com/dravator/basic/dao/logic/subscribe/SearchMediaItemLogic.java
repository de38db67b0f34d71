/*
 * Searches media items for the subscribe feature. invokeLogic submits, via fireConcurrenceTask, a
 * CallbackTask typed for SubscribeRecommendListResult and wired to defaultCallBack. Its call()
 * sends the cast params to the follow manager's searchMediaItem.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

public class SearchMediaItemLogic extends BaseLogic {

    /**
     * Computed when the object is constructed, after super(...) has returned. The cast fails with
     * ClassCastException for a non-null params object of another type.
     */
    private SearchMediaItemParams params = (SearchMediaItemParams) getCommonParams();

    protected SearchMediaItemLogic(Context context, Messenger messenger,
                                   Bundle commonParams) {
        super(context, messenger, commonParams);
    }

    public SearchMediaItemLogic(Context context, RemoteCallbackList remoteCallbackList,
                                Bundle commonParams) {
        super(context, remoteCallbackList, commonParams);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<SubscribeRecommendListResult>(
                defaultCallBack) {
            @Override
            public Object call() {
                // call() reads the params field when it runs, not when invokeLogic submits the
                // task, so it uses the reference held at that moment.
                return ContentDataManager.getInstance(context)
                        .getFollowManager().searchMediaItem(params);
            }

        });

    }

}
