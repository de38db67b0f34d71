/*
 * Fetches an audio list: the Bundle's parameters are cast to GetAudioListParams at construction.
 * invokeLogic queues a CallbackTask that passes them to ContentDataManager.getAudioList and types
 * the result as NewsContentResult, the same class the classified news search uses.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * 描述: 音频列表
 */
public class GetAudioListLogic extends BaseLogic {

    private GetAudioListParams params;

    /**
     * This constructor takes a Messenger and is protected; the public one below takes a
     * RemoteCallbackList. Both cast the same parameters and throw ClassCastException on a
     * mismatch.
     */
    protected GetAudioListLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        params = (GetAudioListParams) getCommonParams();
    }

    public GetAudioListLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (GetAudioListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getAudioList(
                        params);
            }
        });
    }

}
