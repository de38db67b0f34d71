/*
 * Fetches the hot list. The constructors cast the parameters to HotListParams. invokeLogic runs
 * one CallbackTask on defaultCallBack whose call() uses ContentDataManager's getHotList directly
 * instead of going through the follow manager.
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

public class RequestHotListLogic extends BaseLogic {

    /**
     * HotListParams is also the params type of RequestKeywordListLogic.
     */
    private HotListParams params;


    public RequestHotListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
        params = (HotListParams) getCommonParams();
    }

    protected RequestHotListLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        params = (HotListParams) getCommonParams();
    }



    @Override
    public void invokeLogic() {
        // context and params are read from this instance when call() executes, not captured at
        // submission.
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getHotList(params);
            }
        });
    }
}
