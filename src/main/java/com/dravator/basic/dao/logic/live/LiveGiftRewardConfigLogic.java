/*
 * Fetches the gift reward configuration from the news data source's getLiveGiftRewardConfig, using
 * a LiveIdParam taken from BaseLogic at construction. The result comes back from a CallbackTask
 * typed for LiveGiftRewardConfigResponse.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.live.LiveIdParam;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;

/**
 * Both constructors are protected, so instances come only from subclasses or classes in this
 * package.
 */
public class LiveGiftRewardConfigLogic extends BaseLogic {
    private LiveIdParam params;

    protected LiveGiftRewardConfigLogic(Context context, RemoteCallbackList defaultCallBack, Bundle params) {
        super(context, defaultCallBack, params);
        this.params = (LiveIdParam) getCommonParams();
    }

    protected LiveGiftRewardConfigLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
        this.params = (LiveIdParam) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<LiveGiftRewardConfigResponse>(defaultCallBack) {
            @Override
            public LiveGiftRewardConfigResponse call() {
                // getInstance is called inside call(), so the manager is looked up when the task
                // runs, not at construction.
                return ContentDataManager.getInstance(context).getNewsDataSource().getLiveGiftRewardConfig(params);
            }
        });
    }
}
