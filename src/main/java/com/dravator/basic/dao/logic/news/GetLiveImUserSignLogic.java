/*
 * Fetches the live user signature. invokeLogic queues a CallbackTask bound to defaultCallBack, and
 * its call() passes the params cast at construction to ContentDataManager.getLiveUserSign,
 * expecting a NewsLiveUserSigBean.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;

public class GetLiveImUserSignLogic extends BaseLogic {

    /**
     * This is initialized only after super(...) has run, so getCommonParams() reads what
     * BaseLogic's constructor set up.
     */
    LiveUserSignParams params = (LiveUserSignParams) getCommonParams();

    protected GetLiveImUserSignLogic(Context context, Messenger msg, Bundle params) {
        super(context, msg, params);
    }

    /**
     * Like the Messenger variant, this constructor is protected, so instances come only from this
     * package or a subclass.
     */
    protected GetLiveImUserSignLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsLiveUserSigBean>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getLiveUserSign(params);
            }
        });
    }

}
