/*
 * Posts a question. Both constructors cast the base class's common parameters to
 * AddQuestionParams, and invokeLogic queues a CallbackTask typed with CommonResponse whose call()
 * returns the video manager's addQuestion result.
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
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;

public class AddQuestionLogic extends BaseLogic {

    /**
     * Set only in the constructors, after super has taken the Bundle; the cast throws
     * ClassCastException if the parameters are of another type.
     */
    private AddQuestionParams params;

    protected AddQuestionLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
        this.params = (AddQuestionParams)getCommonParams();
    }

    public AddQuestionLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
        this.params = (AddQuestionParams)getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack ) {

            @Override
            public Object call() {
                // Passes the base class's uploadProcessCallback along with the parameters, as
                // AddQaLogic does.
                return ContentDataManager.getInstance(context).getVideoManager().addQuestion(params,uploadProcessCallback);
            }
        });
    }
}
