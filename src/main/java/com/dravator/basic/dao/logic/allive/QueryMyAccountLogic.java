/*
 * Runs the account query: the params cast at construction go to queryMyAccount on the download
 * manager, inside a CallbackTask that fireConcurrenceTask starts with defaultCallBack and that is
 * typed for QueryMyAccountResponse.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;

public class QueryMyAccountLogic extends BaseLogic {

    /**
     * The account query uses the recharge preset params type, so getCommonParams must return a
     * RechargePresetParams (or null) or the cast fails while the object is being constructed.
     */
    private RechargePresetParams params = (RechargePresetParams) getCommonParams();

    protected QueryMyAccountLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public QueryMyAccountLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<QueryMyAccountResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .queryMyAccount(params);
            }
        });
    }

}
