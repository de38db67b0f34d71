/*
 * Searches by live type. invokeLogic gives fireConcurrenceTask a CallbackTask typed for
 * NewsContentResult and attached to defaultCallBack. Unlike the sibling logics, its call() goes to
 * ContentDataManager itself rather than through getFollowManager().
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class SearchLiveTypeLogic extends BaseLogic {

    /**
     * Assigned once the superclass constructor has run. The cast throws ClassCastException if the
     * held params are a non-null object of another type.
     */
    private SearchLiveTypeParams params = (SearchLiveTypeParams) getCommonParams();

    /**
     * This Messenger constructor is public, where the sibling classes keep theirs protected.
     */
    public SearchLiveTypeLogic(Context context, Messenger messenger,
                               Bundle commonParams) {
        super(context, messenger, commonParams);
    }

    public SearchLiveTypeLogic(Context context, RemoteCallbackList remoteCallbackList,
                               Bundle commonParams) {
        super(context, remoteCallbackList, commonParams);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(
                defaultCallBack) {
            @Override
            public Object call() {
                // searchLiveType is a ContentDataManager method, so it does not go through the
                // follow manager.
                return ContentDataManager.getInstance(context)
                        .searchLiveType(params);
            }

        });

    }

}
