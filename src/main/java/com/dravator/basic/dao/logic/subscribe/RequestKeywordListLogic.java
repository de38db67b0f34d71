/*
 * Requests a keyword list through the follow manager's requestKeywordList. It reuses HotListParams
 * from the hot list request, casting getCommonParams to it in both constructors. invokeLogic wraps
 * the call in a CallbackTask built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestKeywordListLogic extends BaseLogic {

    /**
     * Holds HotListParams, not a keyword-specific type; callers must supply that class or a
     * subclass, or the constructor throws ClassCastException.
     */
    private HotListParams params;


    public RequestKeywordListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
        params = (HotListParams) getCommonParams();
    }

    protected RequestKeywordListLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        params = (HotListParams) getCommonParams();
    }



    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getFollowManager().requestKeywordList(params);
            }
        });
    }
}
