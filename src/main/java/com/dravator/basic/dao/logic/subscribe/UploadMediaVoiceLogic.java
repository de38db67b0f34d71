/*
 * Uploads a media voice file. invokeLogic gives fireConcurrenceTask a CallbackTask typed for
 * InputQuestionResponse and attached to defaultCallBack. Its call() sends
 * InputQuestionUploadFileParams to the follow manager's uploadMediaVoice.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;

public class UploadMediaVoiceLogic extends BaseLogic {

    /**
     * Field initializers run after super(...) returns, so the cast sees the params BaseLogic holds
     * by then. A non-null object of another type throws ClassCastException.
     */
    private InputQuestionUploadFileParams params = (InputQuestionUploadFileParams) getCommonParams();

    /**
     * Being protected, this Messenger constructor is reachable only from this package or
     * subclasses. The RemoteCallbackList constructor below is public.
     */
    protected UploadMediaVoiceLogic(Context context, Messenger messenger,
                                    Bundle commonParams) {
        super(context, messenger, commonParams);
    }

    public UploadMediaVoiceLogic(Context context,
                                 RemoteCallbackList remoteCallbackList,
                                 Bundle commonParams) {
        super(context, remoteCallbackList, commonParams);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<InputQuestionResponse>(
                defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context)
                        .getFollowManager().uploadMediaVoice(params);
            }

        });

    }

}
