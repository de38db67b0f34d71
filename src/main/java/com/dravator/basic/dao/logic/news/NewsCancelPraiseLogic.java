/*
 * Withdraws a praise on a news detail. The queued CallbackTask calls
 * ContentDataManager.cancelNewsPraise with the params and passes the NewsPraiseBean result to
 * defaultCallBack.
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
 * <p>
 * 新闻详情取消点赞
 */
public class NewsCancelPraiseLogic extends BaseLogic {

    /**
     * This uses the same NewsAddPraiseParams class as NewsAddPraiseLogic and is cast once, after
     * the super constructor has run.
     */
    private NewsAddPraiseParams params = (NewsAddPraiseParams) getCommonParams();

    protected NewsCancelPraiseLogic(Context context, Messenger msg, Bundle params) {
        super(context, msg, params);
    }

    /**
     * Each constructor only forwards to BaseLogic, and the choice of Messenger or
     * RemoteCallbackList decides how the reply leaves.
     */
    public NewsCancelPraiseLogic(Context context, RemoteCallbackList callbacks,
                                 Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsPraiseBean>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).cancelNewsPraise(params);
            }
        });
    }

}
