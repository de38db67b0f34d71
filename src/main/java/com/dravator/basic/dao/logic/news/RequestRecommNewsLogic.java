/*
 * Queues ContentDataManager.getRecommNewsList with RecommNewsParams taken from the request.
 * Construction fixes the params, and invokeLogic only submits the task that uses them.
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

public class RequestRecommNewsLogic extends BaseLogic {
	/**
	 * RequestTopNewsLogic casts to this same params type but calls getRecommNewsContent instead of
	 * getRecommNewsList.
	 */
	private RecommNewsParams params;

	public RequestRecommNewsLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
		// Throws ClassCastException when the common params are not RecommNewsParams.
		params = (RecommNewsParams) getCommonParams();
	}

	protected RequestRecommNewsLogic(Context context, Messenger handle,
			Bundle handleBundle) {
		super(context, handle, handleBundle);
		params = (RecommNewsParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		// Nothing runs inline here. fireConcurrenceTask receives the task, and the inherited
		// defaultCallBack is handed to the task's constructor.
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getRecommNewsList(params);
			}
		});
	}

}
