/*
 * Cancels a news collect entry, the counterpart of AddCollectLogic: the Bundle's parameters are
 * cast to CancelCollectParams at construction. invokeLogic queues a CallbackTask that passes them
 * to ContentDataManager.cancelCollect, expecting a CommonResponse.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;

/**
 * 取消收藏
 */
public class CancelCollectLogic extends BaseLogic {
    private CancelCollectParams params;

    protected CancelCollectLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        // Throws ClassCastException if the Bundle carried a different parameter class.
        params = (CancelCollectParams) getCommonParams();

    }

    public CancelCollectLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (CancelCollectParams) getCommonParams();

    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The manager instance is fetched from the context when the task runs, not when
                // the logic is built.
                return ContentDataManager.getInstance(context).cancelCollect(
                        params);
            }
        });

    }

}
