/*
 * Fetches the praised and collected news. invokeLogic queues a CallbackTask tied to
 * defaultCallBack, and call() passes the CommonParams to ContentDataManager.getPraisedCollected,
 * expecting a PraisedCollectedResponse.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;

/**
 * <p>获取点赞，收藏新闻Logic</p>
 */
public class GetPraisedCollectedNewsLogic extends BaseLogic{

    /**
     * This uses the general CommonParams class rather than a request-specific one, and the cast
     * runs after the super constructor.
     */
    private CommonParams params = (CommonParams) getCommonParams();

	/**
	 * The choice between Messenger and RemoteCallbackList decides how BaseLogic sends the reply
	 * back.
	 */
	protected GetPraisedCollectedNewsLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
	}
	
    public GetPraisedCollectedNewsLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<PraisedCollectedResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getPraisedCollected(params);
            }
        });
    }
}
