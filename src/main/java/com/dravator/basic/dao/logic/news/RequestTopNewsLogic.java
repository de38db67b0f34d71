/*
 * Queues ContentDataManager.getRecommNewsContent with RecommNewsParams from the request. It shares
 * the params type of RequestRecommNewsLogic but targets a different manager method.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.RecommNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestTopNewsLogic extends BaseLogic {
	/**
	 * Set in the constructors and read when the queued call() executes.
	 */
	private RecommNewsParams params;

	public RequestTopNewsLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
		// Throws ClassCastException if the common params are not RecommNewsParams.
		params = (RecommNewsParams) getCommonParams();
	}

	protected RequestTopNewsLogic(Context context, Messenger handle,
			Bundle handleBundle) {
		super(context, handle, handleBundle);
		params = (RecommNewsParams) getCommonParams();
	}

	/**
	 * 执行请求置顶新闻
	 */
	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				// getRecommNewsContent here, not getRecommNewsList. Swapping them would change
				// which manager query runs for this request.
				return ContentDataManager.getInstance(context)
						.getRecommNewsContent(params);
			}
		});
	}

}
