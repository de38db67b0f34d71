/*
 * Fetches a live program schedule. invokeLogic queues a CallbackTask whose call() passes the
 * constructor-time params to ContentDataManager.getNewsLiveProgram and returns its
 * NewsLiveProgramResponse for defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;

/**
 * <p/>
 * 获取直播节目单
 *
 */
public class NewsLiveProgramLogic extends BaseLogic {

    /**
     * This is cast after BaseLogic's constructor returns. A params object of another class fails
     * construction with ClassCastException.
     */
    private NewsLiveProgramParams params = (NewsLiveProgramParams) getCommonParams();

    protected NewsLiveProgramLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public NewsLiveProgramLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        // The type argument names the expected result, while call() itself returns a plain Object.
        fireConcurrenceTask(new CallbackTask<NewsLiveProgramResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getNewsLiveProgram(params);
            }
        });
    }

}
