/*
 * Records a content visit through the video manager held by ContentDataManager. The constructors
 * cast the common parameters to AddContentVisitParams. invokeLogic submits a CallbackTask, built
 * with the base class's defaultCallBack, whose call() passes them to addContentVisit and returns
 * the CommonResponse.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.politics.AddContentVisitParams;

public class AddContentVisitLogic extends BaseLogic {

    private AddContentVisitParams params;

    protected AddContentVisitLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        this.params = (AddContentVisitParams)getCommonParams();
    }

    public AddContentVisitLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
        this.params = (AddContentVisitParams)getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack ) {

            @Override
            public Object call() {
                // ContentDataManager and its video manager are looked up each time call() runs,
                // using the context kept by the base class.
                return ContentDataManager.getInstance(context).getVideoManager().addContentVisit(params);
            }
        });
    }
}
