/*
 * Runs the obtain-all-Pai request: ObtainAllPaiParams cast from the bundle's common parameters are
 * passed, inside a queued CallbackTask, to the follow manager's obtainAllPai, with
 * NewsContentResult as the declared result.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * 获取全部拍
 */
public class ObtainAllPaiLogic extends BaseLogic {
    /**
     * Read only by the anonymous task, through the enclosing instance, at the time call executes.
     */
    private ObtainAllPaiParams params;
    protected ObtainAllPaiLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (ObtainAllPaiParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getFollowManager().obtainAllPai(params);
            }
        });
    }

    /**
     * Public constructor for a RemoteCallbackList caller, casting params the same way as the
     * protected Messenger one.
     */
    public ObtainAllPaiLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (ObtainAllPaiParams) getCommonParams();
    }
}
