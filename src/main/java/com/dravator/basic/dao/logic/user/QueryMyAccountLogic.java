/*
 * Queries the account through the search manager's queryMyAccount in a CallbackTask bound to
 * defaultCallBack, with MyAccountParams cast from the common params.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;

public class QueryMyAccountLogic extends BaseLogic {
    /**
     * Set in both constructors, and other param types fail there with ClassCastException.
     */
    private MyAccountParams params;
    protected QueryMyAccountLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = (MyAccountParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        // MyAccountResponse is only the type argument: call() returns Object, so the compiler does
        // not tie queryMyAccount's result to it.
        fireConcurrenceTask(new CallbackTask<MyAccountResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager
                        .getInstance(context)
                        .getSearchManager()
                        .queryMyAccount(params);
            }
        });
    }
    /**
     * Public variant replying via a RemoteCallbackList, while the Messenger one above is
     * protected.
     */
    public QueryMyAccountLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle extras) {
        super(context, remoteCallbackList, extras);
        params = (MyAccountParams) getCommonParams();
    }
}
