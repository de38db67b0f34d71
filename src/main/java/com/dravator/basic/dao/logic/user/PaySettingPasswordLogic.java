/*
 * Runs one paySettingPassword request on the search manager as a CallbackTask bound to the
 * inherited defaultCallBack, using params cast from getCommonParams in either constructor.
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

public class PaySettingPasswordLogic extends BaseLogic {

    /**
     * A common params object of another type makes the constructor's cast throw
     * ClassCastException, while null passes the cast.
     */
    private PaySettingPasswordParams params;

    protected PaySettingPasswordLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (PaySettingPasswordParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<PaySettingPasswordResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // params is read when call() runs, not when the task is built, and the compiler
                // does not check the Object return against PaySettingPasswordResponse.
                return ContentDataManager.getInstance(context).getSearchManager().paySettingPassword(params);
            }
        });
    }

    public PaySettingPasswordLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (PaySettingPasswordParams) getCommonParams();
    }
}
