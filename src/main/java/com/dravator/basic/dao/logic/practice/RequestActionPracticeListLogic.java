/*
 * Requests the action practice list from the carousel manager. The ListParams come from the bundle
 * via BaseLogic, requestActionPracticeList runs inside a CallbackTask, and the
 * PracticeActionResponse goes back through defaultCallBack. The params type lives in the shot
 * params package, even though this logic sits in the practice package.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;

/**
 * Runs CarouselManager.requestActionPracticeList with the request params in the logic service and replies
 * with its PracticeActionResponse.
 */
public class RequestActionPracticeListLogic extends BaseLogic {

    /**
     * The cast happens after the super constructor has run, so getCommonParams already reflects
     * the bundle; a mismatched type fails with ClassCastException at construction time.
     */
    private ListParams params = (ListParams) getCommonParams();

    protected RequestActionPracticeListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public RequestActionPracticeListLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    /**
     * The type argument documents the expected result only, because call() returns a plain Object.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<PracticeActionResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The ContentDataManager singleton is resolved inside the task on every run.
                return ContentDataManager.getInstance(context).getCarouselManager().requestActionPracticeList(params);
            }
        });
    }
}
