/*
 * Loads a live shop list: the LiveShopListParams cast at construction go to getLiveShopList on the
 * download manager, inside a CallbackTask bound to defaultCallBack and typed for ShopListResponse.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.LiveShopListParams;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;

public class ShopAnchorLogic extends BaseLogic {

    private LiveShopListParams params = (LiveShopListParams) getCommonParams();

    protected ShopAnchorLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public ShopAnchorLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<ShopListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Uses the same params and response types as ShopCustomerLogic; the two differ
                // only in calling getLiveShopList here instead of getShopList.
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .getLiveShopList(params);
            }
        });
    }

}
