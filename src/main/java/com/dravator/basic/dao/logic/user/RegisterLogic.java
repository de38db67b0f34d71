/*
 * Registers through the search manager's register call in a CallbackTask bound to defaultCallBack,
 * with RegisterParams cast from the common params and RegisterResult as the expected type.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.response.user.RegisterResult;

public class RegisterLogic extends BaseLogic {

    /**
     * Holds whatever getCommonParams returned; another type throws ClassCastException at the cast,
     * and null is kept.
     */
    private RegisterParams params;

    protected RegisterLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (RegisterParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<RegisterResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The data manager is looked up from context on every run, and params is read at
                // that moment.
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .register(params);
            }
        });
    }

    public RegisterLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (RegisterParams) getCommonParams();
    }
}
