/*
 * Looks up one article's text info: construction casts the Bundle's parameters to
 * GetArticlesTxtInfoParams. invokeLogic passes fireConcurrenceTask a CallbackTask whose call asks
 * ContentDataManager.getArticleTxtInfo for the result, typed as GetArticlesTxtInfoResponse.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;

/**
 * 描述: 查询一条图文信息
 */
public class GetArticlesTxtInfoLogic extends BaseLogic {

    private GetArticlesTxtInfoParams params;

    /**
     * Both constructors run super first, as Java requires, then cast the result of
     * getCommonParams; another parameter class in the Bundle throws ClassCastException.
     */
    protected GetArticlesTxtInfoLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        params = (GetArticlesTxtInfoParams) getCommonParams();
    }

    public GetArticlesTxtInfoLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (GetArticlesTxtInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<GetArticlesTxtInfoResponse>(
                defaultCallBack) {
            @Override
            public Object call() {
                // The manager method is getArticleTxtInfo, singular, while the class and its types
                // say Articles.
                return ContentDataManager.getInstance(context)
                        .getArticleTxtInfo(params);
            }
        });
    }

}
