/*
 * Uses the same flow and params type as GetChannelAllContentsLogic, but call() asks
 * ContentDataManager.getChannelContents instead of getChannelAllContents. The returned object goes
 * back through defaultCallBack, typed as NewsContentResult.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * 获取栏目/专题下的全部新闻列表（v2）
 *
 */
public class GetChannelAllContentsV2Logic extends BaseLogic {

    /**
     * This is cast once at construction, after the super call has set up BaseLogic, and the
     * anonymous task reads the field later.
     */
    private GetChannelAllContentsParams params = (GetChannelAllContentsParams) getCommonParams();

    protected GetChannelAllContentsV2Logic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public GetChannelAllContentsV2Logic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                // The manager is looked up only when the queued task executes, not at
                // construction.
                return ContentDataManager.getInstance(context).getChannelContents(params);
            }
        });
    }


}
