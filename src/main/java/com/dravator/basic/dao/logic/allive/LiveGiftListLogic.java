/*
 * Turns one request into one concurrent getGiftList call on the download manager. The
 * GetGiftListParams are taken from the bundle during construction, and the GiftListResponse that
 * call() returns is delivered through defaultCallBack.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;

/**
 * Runs LiveManager.getGiftList with the request params in the logic service and replies with its
 * GiftListResponse.
 */
public class LiveGiftListLogic extends BaseLogic {

    /**
     * Initialised after BaseLogic's constructor has run, which is what lets getCommonParams read
     * the bundle passed to either constructor below.
     */
    private GetGiftListParams params = (GetGiftListParams) getCommonParams();

    protected LiveGiftListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    /**
     * Only this RemoteCallbackList form is public; the Messenger form is reachable only from this
     * package or a subclass.
     */
    public LiveGiftListLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<GiftListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // ContentDataManager is looked up inside call(), so the singleton is resolved when
                // the task runs, not when the logic is created.
                return ContentDataManager.getInstance(context).getDownloadManager().getGiftList(params);
            }
        });
    }
}
