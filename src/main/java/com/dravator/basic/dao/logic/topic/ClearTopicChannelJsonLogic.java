/*
 * Clears the comment manager's cache off the calling path. invokeLogic wraps ContentDataManager's
 * clearCache call in a CallbackTask bound to defaultCallBack and hands it to fireConcurrenceTask.
 * Either constructor only forwards its arguments to BaseLogic.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

public class ClearTopicChannelJsonLogic  extends BaseLogic {
    public ClearTopicChannelJsonLogic(Context context, Messenger messenger, Bundle paramBundle) {
        super(context, messenger, paramBundle);
    }

    public ClearTopicChannelJsonLogic(Context context, RemoteCallbackList listeners, Bundle paramBundle) {
        super(context, listeners, paramBundle);
    }
    @Override
    public void invokeLogic() {
        // The type argument names TopicDetailJsonResponse, but call is declared to return Object,
        // so whatever clearCache returns is handed back without any cast or check.
        this.fireConcurrenceTask(new CallbackTask<TopicDetailJsonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager
                        .getInstance(context).getCommentManager().clearCache();
            }
        });
    }
}
