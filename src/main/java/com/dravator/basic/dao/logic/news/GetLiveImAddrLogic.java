/*
 * Requests the live IM address. A CallbackTask queued by invokeLogic calls
 * ContentDataManager.getLiveImAddr with the cast params and hands its result to defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.LiveImAddrParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;

public class GetLiveImAddrLogic extends BaseLogic {

    /**
     * This field is package-private and is cast after the super constructor finishes. A params
     * object of another class fails construction with ClassCastException.
     */
    LiveImAddrParams params = (LiveImAddrParams) getCommonParams();

    protected GetLiveImAddrLogic(Context context, Messenger msg, Bundle params) {
        super(context, msg, params);
    }

    /**
     * Both constructors are protected, so only this package or a subclass can build this logic.
     */
    protected GetLiveImAddrLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<ALImAddrResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getLiveImAddr(params);
            }
        });
    }

}
