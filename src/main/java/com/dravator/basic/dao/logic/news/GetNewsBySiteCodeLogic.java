/*
 * Loads the news for a site. invokeLogic queues a CallbackTask whose call() passes the
 * constructor-time params to ContentDataManager.getNewsBySiteCode, and the NewsContentResult-typed
 * task reports through defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * <p/>
 * 根据站点获取新闻列表
 *
 */
public class GetNewsBySiteCodeLogic extends BaseLogic {

    /**
     * The cast runs after BaseLogic's constructor, so the params exist before invokeLogic is
     * called. A mismatched params class fails construction.
     */
    private GetNewsBySiteCodeParams params = (GetNewsBySiteCodeParams) getCommonParams();

    protected GetNewsBySiteCodeLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public GetNewsBySiteCodeLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                // The manager is obtained from context each time call() runs.
                return ContentDataManager.getInstance(context).getNewsBySiteCode(params);
            }
        });
    }


}
