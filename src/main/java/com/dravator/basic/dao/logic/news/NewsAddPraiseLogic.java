/*
 * Praises a news detail. invokeLogic queues a CallbackTask bound to defaultCallBack, and its
 * call() passes the NewsAddPraiseParams cast at construction to ContentDataManager.addNewsPraise,
 * expecting a NewsPraiseBean.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;

/**
 * <p/>
 * 新闻详情点赞
 *
 */
public class NewsAddPraiseLogic extends BaseLogic {

    /**
     * Field initializers run after super(...), so getCommonParams() sees BaseLogic's finished
     * state. A wrong params class throws ClassCastException here.
     */
    private NewsAddPraiseParams params = (NewsAddPraiseParams) getCommonParams();

    protected NewsAddPraiseLogic(Context context,
                                 Messenger msg, Bundle params) {
        super(context, msg, params);
    }

    public NewsAddPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsPraiseBean>(defaultCallBack) {

            @Override
            public Object call() {
                // The manager is fetched from context only when the task runs.
                return ContentDataManager.getInstance(context).addNewsPraise(params);
            }
        });
    }

}
