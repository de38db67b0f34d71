/*
 * Fetches every news item of a column or topic by handing a CallbackTask to fireConcurrenceTask.
 * The task's call() passes the params cast at construction to
 * ContentDataManager.getChannelAllContents and reports the result through defaultCallBack.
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
 * <p/>
 * 获取栏目/专题下的全部新闻列表
 *
 */
public class GetChannelAllContentsLogic extends BaseLogic {

    /**
     * This runs after BaseLogic's constructor returns, so getCommonParams() sees the state the
     * super call built. A params object of another class throws ClassCastException while the logic
     * is being constructed.
     */
    private GetChannelAllContentsParams params = (GetChannelAllContentsParams) getCommonParams();

    protected GetChannelAllContentsLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public GetChannelAllContentsLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getChannelAllContents(params);
            }
        });
    }


}
