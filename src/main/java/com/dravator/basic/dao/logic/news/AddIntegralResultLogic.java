/*
 * Adds integral: the parameters BaseLogic unpacks from the Bundle are cast to AddIntegralParam and
 * kept in integralParams. invokeLogic submits a CallbackTask that passes them to
 * ContentDataManager.addIntegral, typed for an AddIntegralResponse.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;

/**
 * 添加积分
 */
public class AddIntegralResultLogic extends BaseLogic {

    /**
     * Named integralParams rather than params as in the sibling logic classes; it is set in both
     * constructors and read only inside the task's call.
     */
    private AddIntegralParam integralParams;

    protected AddIntegralResultLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        integralParams = (AddIntegralParam) getCommonParams();
    }

    public AddIntegralResultLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        integralParams = (AddIntegralParam) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // defaultCallBack, inherited from BaseLogic, is the only handler given to the task.
        fireConcurrenceTask(new CallbackTask<AddIntegralResponse>(
                defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).addIntegral(
                        integralParams);
            }
        });
    }

}
