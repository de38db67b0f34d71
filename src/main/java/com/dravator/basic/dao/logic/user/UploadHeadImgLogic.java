/*
 * Uploads a head image described by parameters in a request bundle. Each constructor keeps the
 * base class's parsed parameters as UploadHeadImgParams. invokeLogic then queues a CallbackTask
 * typed for UploadHeadImgResult with defaultCallBack. When run, that task's call delegates to the
 * search manager's uploadHeadImg.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;

public class UploadHeadImgLogic extends BaseLogic {

    private UploadHeadImgParams params;

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<UploadHeadImgResult>(defaultCallBack) {
            @Override
            public Object call() {
                // params and context are read from the enclosing instance at the moment the queue
                // runs this call.
                return ContentDataManager.getInstance(context).getSearchManager().uploadHeadImg(params);
            }
        });
    }

    protected UploadHeadImgLogic(Context paramContext, Messenger paramMessenger, Bundle paramBundle) {
        super(paramContext, paramMessenger, paramBundle);
        // A bundle meant for another request makes this cast throw ClassCastException.
        params = (UploadHeadImgParams) this.getCommonParams();
    }

    /**
     * @param paramContext             app context
     * @param paramRemoteCallbackList  List of remoteCallBack callback list executed
     * @param paramBundle              Request parameter configuration package
     */
    public UploadHeadImgLogic(Context paramContext, RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
        super(paramContext, paramRemoteCallbackList, paramBundle);
        params = (UploadHeadImgParams) this.getCommonParams();
    }
}
