/*
 * Registers by phone through the search manager's phoneRegister, wrapping the call in a
 * CallbackTask bound to defaultCallBack and expecting a PhoneRegisterResult.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;

public class PhoneRegisterLogic extends BaseLogic {
    /**
     * Must be a PhoneRegisterParams, because any other common params type makes either constructor
     * throw ClassCastException at the cast.
     */
    private PhoneRegisterParams params;
    protected PhoneRegisterLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (PhoneRegisterParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Nothing is sent here: fireConcurrenceTask receives the task, and phoneRegister runs when
        // its call() does, reading params at that time.
        fireConcurrenceTask(new CallbackTask<PhoneRegisterResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .phoneRegister(params);
            }
        });
    }

    /**
     * Public counterpart taking a RemoteCallbackList as the reply channel.
     */
    public PhoneRegisterLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (PhoneRegisterParams) getCommonParams();
    }
}
