/*
 * Handles a reward-cash request for the logic service: BaseLogic keeps the reply channel, each
 * constructor casts the common params, and invokeLogic queues one CallbackTask built on
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;

/**
 * Loads the cash rewards the media received through the search manager.
 */
public class CashRewardListLogic extends BaseLogic {
    private MyAccountListParams params;

    protected CashRewardListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        // Both constructors repeat this cast after super(...), so params is set whichever reply
        // channel was chosen; other params types throw ClassCastException.
        params = (MyAccountListParams) getCommonParams();
    }

    public CashRewardListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (MyAccountListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CashRewardListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Calls getRewardCashRecordList with the same MyAccountListParams type that the
                // cash, coin and present ledgers use; the typed response goes back to the task
                // unchanged.
                return ContentDataManager.getInstance(context).getSearchManager().getRewardCashRecordList(params);
            }
        });
    }
}
