/*
 * Submits a Qa entry. The constructors keep the common parameters as AddQaParams, and invokeLogic
 * fires a task whose call() passes them to the video manager's addQa together with the inherited
 * uploadProcessCallback, returning a CommonResponse.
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
import com.dravator.basic.dao.model.params.politics.AddQaParams;

public class AddQaLogic extends BaseLogic {

    private AddQaParams params;

    protected AddQaLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        this.params = (AddQaParams)getCommonParams();
    }

    public AddQaLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
        this.params = (AddQaParams)getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack ) {

            @Override
            public Object call() {
                // Unlike the query logics in this package, addQa also receives
                // uploadProcessCallback, a field of the base class, besides the parameters.
                return ContentDataManager.getInstance(context).getVideoManager().addQa(params,uploadProcessCallback);
            }
        });
    }
}
