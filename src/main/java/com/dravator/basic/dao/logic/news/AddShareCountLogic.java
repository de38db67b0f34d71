/*
 * Adds to a news item's share count: unlike the other logic classes here, it reads its
 * AddShareCountParams straight from the Bundle under the key logic_param_key instead of through
 * getCommonParams. invokeLogic then queues a CallbackTask that calls
 * ContentDataManager.addShareCount.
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
import com.dravator.basic.dao.model.params.news.AddShareCountParams;

/**
 * 添加分享次数
 */
public class AddShareCountLogic extends BaseLogic {

    AddShareCountParams params;

    protected AddShareCountLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        // getParcelable returns null when the key is absent, which leaves params null for the
        // task. A null Bundle throws NullPointerException here, and a Parcelable of another class
        // throws ClassCastException.
        params = (AddShareCountParams) data
                .getParcelable("logic_param_key");
    }

    public AddShareCountLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (AddShareCountParams) data
                .getParcelable("logic_param_key");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).addShareCount(
                        params);
            }
        });
    }

}
