/*
 * Fetches a list of live shows. A constructor casts the Bundle's common params to
 * GetALLiveListParams. invokeLogic queues a CallbackTask typed to ALLiveListResponse on
 * defaultCallBack, and its call() passes the params to getLiveList on the download manager.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.GetALLiveListParams;
import com.dravator.basic.dao.model.response.allive.ALLiveListResponse;

/**
 * 直播列表接口
 */
public class GetLiveListLogic extends BaseLogic {

    /**
     * Assigned after super returns, so the BaseLogic constructor sees it as null.
     */
    private GetALLiveListParams params;

    /**
     * A Bundle holding a different params class makes this cast throw ClassCastException.
     */
    public GetLiveListLogic(Context context, RemoteCallbackList remoteCallBack, Bundle p) {
        super(context, remoteCallBack, p);
        params = (GetALLiveListParams) getCommonParams();
    }

    protected GetLiveListLogic(Context context, Messenger msger, Bundle p) {
        super(context, msger, p);
        params = (GetALLiveListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<ALLiveListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // call() returns Object, so the ALLiveListResponse type argument does not
                // constrain getLiveList's result.
                return ContentDataManager.getInstance(context).getDownloadManager().getLiveList(params);
            }

        });
    }

}
