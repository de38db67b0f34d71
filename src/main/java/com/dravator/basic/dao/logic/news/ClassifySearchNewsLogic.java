/*
 * Searches news by classification: the parameters from the Bundle are cast to
 * ClassifySearchNewsParam when the logic is built. invokeLogic queues a CallbackTask that calls
 * ContentDataManager.searchByClassify with them and types the result as NewsContentResult.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * 按分类搜索新闻
 */
public class ClassifySearchNewsLogic extends BaseLogic {

    /**
     * Held until call runs; NewsContentResult, the result type here, is also the one
     * GetAudioListLogic expects.
     */
    private ClassifySearchNewsParam params;

    protected ClassifySearchNewsLogic(Context context,
            Messenger resultMessenger, Bundle data) {
        super(context, resultMessenger, data);
        // A mismatched parameter class throws ClassCastException here.
        params = (ClassifySearchNewsParam) getCommonParams();

    }

    public ClassifySearchNewsLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (ClassifySearchNewsParam) getCommonParams();

    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // call returns Object; only the type argument names the result.
                return ContentDataManager.getInstance(context).searchByClassify(
                        params);
            }
        });

    }

}
