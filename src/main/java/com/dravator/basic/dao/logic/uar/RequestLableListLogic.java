/*
 * Fetches a label list by passing the GetLabelListParams from the bundle to getLabelList on the
 * news data source, inside a CallbackTask. defaultCallBack receives the GetLabelListResponse.
 */
package com.dravator.basic.dao.logic.uar;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;

/**
 * Runs NewsRemoteDataSource.getLabelList (recommend/getLabelList) with the request params in the
 * logic service and replies with its GetLabelListResponse.
 */
public class RequestLableListLogic extends BaseLogic {

    /**
     * Runs after the super constructor has stored the bundle; a params object that is not a
     * GetLabelListParams throws ClassCastException while the logic is being created.
     */
    private GetLabelListParams params = (GetLabelListParams) getCommonParams();

    protected RequestLableListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public RequestLableListLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    /**
     * call() returns a plain Object, so the GetLabelListResponse type argument is not checked; the
     * suppressions silence the generic warnings.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<GetLabelListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The news data source is resolved through ContentDataManager each time the task
                // runs.
                return ContentDataManager.getInstance(context).getNewsDataSource().getLabelList(params);
            }
        });
    }
}
