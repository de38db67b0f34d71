/*
 * Fetches a shop list from ShopJsonParams: invokeLogic hands fireConcurrenceTask a CallbackTask
 * bound to defaultCallBack, whose call() passes the params cast at construction to fetchShopList
 * on the download manager.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.ShopJsonParams;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;

public class ShopListLogic extends BaseLogic {

    /**
     * Unlike ShopAnchorLogic and ShopCustomerLogic, which both use LiveShopListParams, this one
     * casts to ShopJsonParams, so the bundle behind the common params must hold that type.
     */
    private ShopJsonParams params = (ShopJsonParams) getCommonParams();

    protected ShopListLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public ShopListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        // call() returns Object, so ShopListResponse is not checked against fetchShopList's result.
        fireConcurrenceTask(new CallbackTask<ShopListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .fetchShopList(params);
            }
        });
    }

}
