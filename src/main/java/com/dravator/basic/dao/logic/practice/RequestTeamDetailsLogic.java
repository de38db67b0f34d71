/*
 * Requests team details: invokeLogic hands fireConcurrenceTask a CallbackTask, built with
 * defaultCallBack, whose call() sends the PracticeDetailsParams captured at construction to the
 * carousel manager's requestTeamDetails.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.response.practice.TeamBean;

public class RequestTeamDetailsLogic extends BaseLogic {

    /**
     * A getCommonParams result of another class throws ClassCastException before the constructor
     * returns.
     */
    private PracticeDetailsParams params = (PracticeDetailsParams) getCommonParams();

    protected RequestTeamDetailsLogic(Context context, Messenger callback, Bundle bundleData) {
        super(context, callback, bundleData);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallbackTask<TeamBean>(defaultCallBack) {

            @Override
            public Object call() {
                // Each invokeLogic call builds a new task over the same params object, so calling
                // invokeLogic twice fires two tasks with identical input.
                return ContentDataManager.getInstance(context).getCarouselManager().requestTeamDetails(params);
            }
        });
    }

    public RequestTeamDetailsLogic(Context context, RemoteCallbackList remoteCallbackList,
                                   Bundle bundleData) {
        super(context, remoteCallbackList, bundleData);
    }
}
