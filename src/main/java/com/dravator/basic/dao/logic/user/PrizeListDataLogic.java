package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;

/**
 * Loads the lotteries the user joined (the prize list) through the interaction manager;
 * PrizeListLogic is the lottery's bind-phone call.
 */
public class PrizeListDataLogic extends BaseLogic {

    private PrizeListParam params;

    protected PrizeListDataLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (PrizeListParam) getCommonParams();
    }

    public PrizeListDataLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (PrizeListParam) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<PrizeListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getInteractionManager().getPrizeListData(params);
            }
        });
    }
}
