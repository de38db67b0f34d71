/*
 * Runs the add-praise request: AddPraiseParams taken from the bundle's common parameters are
 * handed, inside a queued CallbackTask, to the follow manager's addPraise, with NewsPraiseBean as
 * the declared result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;

public class MediaAddPraiseLogic extends BaseLogic {

    private AddPraiseParams params;

    protected MediaAddPraiseLogic(Context context, Messenger messenger,
                                  Bundle bundle) {
        super(context, messenger, bundle);
        // The Messenger and RemoteCallbackList constructors both cast the same way, so a wrong
        // params type fails at construction rather than when the task runs.
        params = (AddPraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Whatever addPraise returns is returned unchanged as the task's result.
                return ContentDataManager.getInstance(context).getFollowManager().addPraise(params);
            }
        });
    }

    public MediaAddPraiseLogic(Context context, RemoteCallbackList remoteCallbackList,
                               Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (AddPraiseParams) getCommonParams();
    }
}
