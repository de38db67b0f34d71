/*
 * Fetches news content through the video manager: invokeLogic fires a task whose call() returns
 * getNewsContent's result, typed as NewsContentResult.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class GetPoliticCarousesLogic extends BaseLogic {

    protected GetPoliticCarousesLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    /**
     * Public entry point for RemoteCallbackList callers; the Messenger constructor is protected.
     */
    public GetPoliticCarousesLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack ) {

            @Override
            public Object call() {
                // Takes no parameters, so the Bundle given to either constructor is only passed on
                // to the base class.
                return ContentDataManager.getInstance(context).getVideoManager().getNewsContent();
            }
        });
    }
}
