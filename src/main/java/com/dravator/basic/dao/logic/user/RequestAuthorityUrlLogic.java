/*
 * Handles an authority-URL request for the logic service: BaseLogic keeps the reply channel and
 * bundle, the field casts the common params, and invokeLogic queues one CallbackTask built on
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;

/**
 * Runs SearchManager.requestAuthorityUrl with the request params in the logic service and replies
 * with its AuthorityUrlResponse.
 */
public class RequestAuthorityUrlLogic extends BaseLogic {

    /**
     * Same AccountSettingParams type as the account-setting and bind-status logics; the
     * initializer runs once super(...) has stored the bundle, and a different type throws
     * ClassCastException.
     */
    private AccountSettingParams params = (AccountSettingParams) getCommonParams();

    protected RequestAuthorityUrlLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public RequestAuthorityUrlLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<AuthorityUrlResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Only this manager call differs from RequestAccountSettingLogic: same params
                // type, answered with AuthorityUrlResponse, which is returned as is.
                return ContentDataManager.getInstance(context).getSearchManager().requestAuthorityUrl(params);
            }
        });
    }
}
