/*
 * Fetches a paipai list: invokeLogic hands fireConcurrenceTask a CallbackTask, built with
 * defaultCallBack, whose call() sends the GetMyPaipaiParams read at construction to
 * ContentDataManager.getMyPaipai.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class GetMyPaipaiListLogic extends BaseLogic {

    /**
     * Cast once when the object is built; a params object of another class throws
     * ClassCastException there.
     */
    private GetMyPaipaiParams params = (GetMyPaipaiParams) getCommonParams();

    protected GetMyPaipaiListLogic(Context context, Messenger callback, Bundle bundleData) {
        super(context, callback, bundleData);
    }

    @Override
    public void invokeLogic() {

        // NewsContentResult is the type argument here, while call() itself returns Object,
        // whatever getMyPaipai yields.
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getMyPaipai(
                        params);
            }
        });
    }

    public GetMyPaipaiListLogic(Context context, RemoteCallbackList remoteCallbackList,
                                   Bundle bundleData) {
        super(context, remoteCallbackList, bundleData);
    }
}
