/*
 * Submits payValidationPassword on the search manager inside a CallbackTask bound to
 * defaultCallBack, reusing the PaySettingPasswordParams and PaySettingPasswordResponse types of
 * the setting request.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;

public class PayValidationPasswordLogic extends BaseLogic{
    /**
     * Filled by whichever constructor runs, and the cast fails with ClassCastException if the
     * common params were built as another type.
     */
    private PaySettingPasswordParams params;
    protected PayValidationPasswordLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (PaySettingPasswordParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<PaySettingPasswordResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Looks up the data manager from context on every run rather than holding it in a
                // field.
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .payValidationPassword(params);
            }
        });
    }
    public PayValidationPasswordLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (PaySettingPasswordParams) getCommonParams();
    }
}
