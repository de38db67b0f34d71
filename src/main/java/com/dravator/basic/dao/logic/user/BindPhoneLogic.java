/*
 * Binds a phone by passing the BindPhoneParams from the bundle to the search manager's bindPhone
 * inside a CallbackTask. The BindPhoneResult that call returns is replied through defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;

/**
 * Runs SearchManager.bindPhone with the request params in the logic service and replies with its
 * BindPhoneResult.
 */
public class BindPhoneLogic extends BaseLogic {

    /**
     * Field initializers run after BaseLogic's constructor, so the bundle is available here; a
     * mismatched params type throws ClassCastException during construction.
     */
    private BindPhoneParams params = (BindPhoneParams) getCommonParams();

    protected BindPhoneLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    /**
     * The public constructor; the Messenger form above is reachable only from this package or a
     * subclass.
     */
    public BindPhoneLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        // Queues the bind request and returns immediately; the reply comes later through
        // defaultCallBack.
        fireConcurrenceTask(new CallbackTask<BindPhoneResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The search manager is looked up inside the task, and its result is returned
                // unchanged.
                return ContentDataManager.getInstance(context).getSearchManager().bindPhone(params);
            }
        });
    }
}
