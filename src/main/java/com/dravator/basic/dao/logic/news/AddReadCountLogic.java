/*
 * Adds to a news item's read count: construction casts the Bundle's parameters to
 * AddReadCountParams. invokeLogic hands fireConcurrenceTask a CallbackTask that passes them to
 * ContentDataManager.addReadCount and expects a CommonResponse.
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
import com.dravator.basic.dao.model.params.news.AddReadCountParams;

/**
 * 添加阅读量
 */
public class AddReadCountLogic extends BaseLogic {

    private AddReadCountParams params;

    /**
     * The protected Messenger path and the public RemoteCallbackList path both set params the same
     * way; a mismatched parameter class throws ClassCastException.
     */
    protected AddReadCountLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        params = (AddReadCountParams) getCommonParams();

    }

    public AddReadCountLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (AddReadCountParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call runs only after invokeLogic submits the task, so params is read at that
                // point, not at construction.
                return ContentDataManager.getInstance(context).addReadCount(
                        params);
            }
        });
    }

}
