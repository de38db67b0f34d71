/*
 * Loads a content list through the video manager. Each constructor keeps the common parameters as
 * GetContentListParams. invokeLogic then submits a task built with defaultCallBack, and its call()
 * returns getContentList's result for those parameters, typed as GetContentListResponse.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;

public class GetContentListLogic extends BaseLogic {

    private GetContentListParams params;

    protected GetContentListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        this.params = (GetContentListParams)getCommonParams();
    }

    /**
     * Only this RemoteCallbackList constructor is public; the Messenger variant is protected, so
     * code outside the package and subclasses cannot use it.
     */
    public GetContentListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
        this.params = (GetContentListParams)getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<GetContentListResponse>(defaultCallBack ) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getVideoManager().getContentList(params);
            }
        });
    }
}
