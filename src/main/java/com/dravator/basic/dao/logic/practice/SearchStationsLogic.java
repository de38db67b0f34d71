/*
 * Searches stations by passing the SearchParams from the bundle to the carousel manager's
 * searchStations inside a CallbackTask. The StationListResponse it returns is sent back through
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.practice.SearchParams;
import com.dravator.basic.dao.model.response.practice.StationListResponse;

/**
 * Runs CarouselManager.searchStations with the request params in the logic service and replies
 * with its StationListResponse.
 */
public class SearchStationsLogic extends BaseLogic {

    /**
     * Cast after the super constructor has stored the bundle; it throws ClassCastException during
     * construction if the params are not SearchParams.
     */
    private SearchParams params = (SearchParams) getCommonParams();

    protected SearchStationsLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    /**
     * The public way to create this logic; the Messenger constructor is protected.
     */
    public SearchStationsLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        // Returns at once, and the search runs later when the task calls call().
        fireConcurrenceTask(new CallbackTask<StationListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // ContentDataManager is looked up inside the task, not when the logic is built.
                return ContentDataManager.getInstance(context).getCarouselManager().searchStations(params);
            }
        });
    }
}
