/*
 * Adds a collect entry for a news item: the Bundle's parameters are cast to AddCollectParams when
 * the logic is built. invokeLogic queues a CallbackTask that calls ContentDataManager's addCollect
 * directly, not through the user manager as the material logics do.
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
import com.dravator.basic.dao.model.params.news.AddCollectParams;

/**
 * 添加新闻收藏
 */
public class AddCollectLogic extends BaseLogic {

    private AddCollectParams params;

    protected AddCollectLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        // Throws ClassCastException if the parameters in the Bundle are of another class.
        params = (AddCollectParams) getCommonParams();

    }

    public AddCollectLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (AddCollectParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call returns Object; the CommonResponse type argument names the expected result
                // type.
                return ContentDataManager.getInstance(context).addCollect(params);
            }
        });

    }

}
