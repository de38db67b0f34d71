/*
 * Sends a shop selection request: invokeLogic wraps a selectShop call on the download manager, fed
 * with the params cast at construction, in a CallbackTask bound to defaultCallBack and typed for
 * SelectShopResponse.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.SelectingShopParams;
import com.dravator.basic.dao.model.response.allive.SelectShopResponse;

public class SelectingShopLogic extends BaseLogic {

    private SelectingShopParams params = (SelectingShopParams) getCommonParams();

    protected SelectingShopLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public SelectingShopLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<SelectShopResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // ContentDataManager.getInstance(context) is called each time call() runs rather
                // than being kept in a field, so nothing about the manager is fixed when this
                // logic is constructed.
                return ContentDataManager.getInstance(context).getDownloadManager().selectShop(params);
            }
        });
    }

}
