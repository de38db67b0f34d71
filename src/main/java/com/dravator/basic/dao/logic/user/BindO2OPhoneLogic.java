/*
 * Passes the PrizeListParam from the bundle to the interaction manager's getPrizeList inside a
 * CallbackTask, and defaultCallBack receives the BaseResponse it returns. Unlike the other logic
 * classes here, it has only a RemoteCallbackList constructor.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.PrizeListParam;

/**
 * Binds the user's phone to the lottery service (MainManager.getPrizeList posts
 * lotteryapi/third/bindPhone) for the prize screen.
 */
public class BindO2OPhoneLogic extends BaseLogic {

    /**
     * Final and assigned in the constructor, so it is set exactly once per instance, before
     * invokeLogic can run.
     */
    private final PrizeListParam params;

    public BindO2OPhoneLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        // Must follow super, which receives the extras bundle first; a params object of another
        // type throws ClassCastException here.
        params = (PrizeListParam) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Returns at once; getPrizeList runs when the queued task executes.
        fireConcurrenceTask(new CallbackTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getInteractionManager().getPrizeList(params);
            }
        });
    }
}
