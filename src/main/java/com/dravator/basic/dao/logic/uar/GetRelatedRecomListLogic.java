/*
 * Fetches related recommendations by calling getRelatedRecomList on the data source from
 * getNewsDataSource. It passes the GetRelatedRecomListParams from the bundle inside a CallbackTask
 * and replies with the NewsContentResult through defaultCallBack. Unlike the other logic classes
 * here, its params type is imported from module_uar.
 */
package com.dravator.basic.dao.logic.uar;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * Runs NewsRemoteDataSource.getRelatedRecomList with the request params in the logic service and
 * replies with its NewsContentResult.
 */
public class GetRelatedRecomListLogic extends BaseLogic {

    /**
     * Initialised after BaseLogic's constructor, so the bundle is available; the cast throws
     * ClassCastException if the stored params are of a different type.
     */
    private GetRelatedRecomListParams params = (GetRelatedRecomListParams) getCommonParams();

    protected GetRelatedRecomListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public GetRelatedRecomListLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        // The only public constructor; it forwards the RemoteCallbackList used for the reply.
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        // Queues the task and returns; the data source call happens inside call().
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getNewsDataSource().getRelatedRecomList(params);
            }
        });
    }
}
