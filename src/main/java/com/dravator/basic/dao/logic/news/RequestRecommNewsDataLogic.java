/*
 * Wraps ContentDataManager.getRecommendData in a concurrent task. The params cast in either
 * constructor is what call() later hands to the manager, and invokeLogic only submits the task.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.GetNewsRecommmentDataParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestRecommNewsDataLogic extends BaseLogic {
	private GetNewsRecommmentDataParams params;

	public RequestRecommNewsDataLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
		// The cast has to follow super(...), because getCommonParams() is inherited and Java runs
		// the base constructor first. A mismatched params type throws ClassCastException here.
		params = (GetNewsRecommmentDataParams) getCommonParams();
	}

	/**
	 * Messenger variant of the constructor above, with the same params handling.
	 */
	protected RequestRecommNewsDataLogic(Context context, Messenger handle,
			Bundle handleBundle) {
		super(context, handle, handleBundle);
		params = (GetNewsRecommmentDataParams) getCommonParams();
	}

	/**
	 * 执行请求本页推荐
	 */
	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				// call() is declared to return Object, so the compiler does not check this value
				// against the NewsContentResult type argument.
				return ContentDataManager.getInstance(context).getRecommendData(
						params);
			}
		});
	}
}
