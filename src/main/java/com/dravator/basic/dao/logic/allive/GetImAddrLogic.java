/*
 * Fetches the IM address. The constructor casts getCommonParams() to GetImAddrParams. invokeLogic
 * queues a CallbackTask typed to ALImAddrResponse on defaultCallBack, whose call() sends those
 * params to getImAddr on the download manager.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.GetImAddrParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;

/**
 * 获取im地址
 */
public class GetImAddrLogic extends BaseLogic {

    /**
     * Null until getCommonParams() has returned in a constructor, and read only by call().
     */
    private GetImAddrParams params;

    /**
     * Public constructor that replies through a RemoteCallbackList and passes it straight to
     * BaseLogic.
     */
    public GetImAddrLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (GetImAddrParams) getCommonParams();
    }

    protected GetImAddrLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (GetImAddrParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<ALImAddrResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Whatever getImAddr returns goes back unchanged as the Object result of call().
                return ContentDataManager.getInstance(context).getDownloadManager().getImAddr(params);
            }

        });
    }

}
