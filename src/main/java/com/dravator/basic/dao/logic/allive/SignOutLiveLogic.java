/*
 * Signs out of a live session: the SignOutParams cast at construction are passed to signOut on the
 * download manager, inside a CallbackTask bound to defaultCallBack and typed for CommonResponse.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.SignOutParams;

public class SignOutLiveLogic extends BaseLogic {

    private SignOutParams params = (SignOutParams) getCommonParams();

    protected SignOutLiveLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public SignOutLiveLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        // Only a CommonResponse is expected back, so defaultCallBack gets no sign-out-specific
        // fields.
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .signOut(params);
            }
        });
    }

}
