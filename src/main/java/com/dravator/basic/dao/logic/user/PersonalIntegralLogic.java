/*
 * Fetches the personal integral via the interaction manager's argument-free getPersonalIntegral,
 * run as a CallbackTask bound to defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;

public class PersonalIntegralLogic extends BaseLogic {

    private PersonalIntegralParams params;

    /**
     * Public, whereas the Messenger constructors of the other logic classes here are protected;
     * this one replies through a Messenger, the other through a RemoteCallbackList.
     */
    public PersonalIntegralLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        // The cast throws ClassCastException if the common params are of another type, and null
        // passes.
        params = (PersonalIntegralParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<PersonalIntegralResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Resolved from context each time the task runs.
                return ContentDataManager
                        .getInstance(context)
                        .getInteractionManager()
                        .getPersonalIntegral();
            }
        });
    }

    public PersonalIntegralLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (PersonalIntegralParams) getCommonParams();
    }
}
