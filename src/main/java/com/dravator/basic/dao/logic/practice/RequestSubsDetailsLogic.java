/*
 * Requests subscription details: when invokeLogic fires its CallbackTask, tied to defaultCallBack,
 * the SubsDetailsParams taken from getCommonParams at construction goes to the carousel manager's
 * requestSubsDetails.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;

public class RequestSubsDetailsLogic extends BaseLogic {

    /**
     * Evaluated after BaseLogic's constructor finishes, and the result is kept for every later
     * invokeLogic call on this instance.
     */
    private SubsDetailsParams params = (SubsDetailsParams) getCommonParams();

    protected RequestSubsDetailsLogic(Context context, Messenger callback, Bundle bundleData) {
        super(context, callback, bundleData);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallbackTask<MySubsHistoryBean>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getCarouselManager().requestSubsDetails(params);
            }
        });
    }

    /**
     * Public counterpart of the protected Messenger constructor; both only forward to BaseLogic.
     */
    public RequestSubsDetailsLogic(Context context, RemoteCallbackList remoteCallbackList,
                                   Bundle bundleData) {
        super(context, remoteCallbackList, bundleData);
    }
}
