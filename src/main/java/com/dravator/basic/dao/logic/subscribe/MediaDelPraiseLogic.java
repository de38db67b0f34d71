/*
 * Runs the remove-praise request with the same AddPraiseParams and NewsPraiseBean types as the
 * add-praise logic; the queued task differs only in calling the follow manager's delPraise.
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

public class MediaDelPraiseLogic extends BaseLogic {

    private AddPraiseParams params;

    protected MediaDelPraiseLogic(Context context, Messenger messenger,
                                  Bundle bundle) {
        super(context, messenger, bundle);
        // A null params object passes this cast and reaches delPraise as null; a params object of
        // another class throws ClassCastException during construction.
        params = (AddPraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Its return value becomes the task result unchanged, typed only as Object.
                return ContentDataManager.getInstance(context).getFollowManager().delPraise(params);
            }
        });
    }

    public MediaDelPraiseLogic(Context context, RemoteCallbackList remoteCallbackList,
                               Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (AddPraiseParams) getCommonParams();
    }
}
