/*
 * Runs a news search by submitting a task that calls ContentDataManager.searchNews with the
 * SearchNewsParams cast from the request's common params.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.SearchNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class SearchNewsListLogic extends BaseLogic {
	/**
	 * Read inside call() through the enclosing instance, so its value when the task executes is
	 * what is sent.
	 */
	private SearchNewsParams params;

	public SearchNewsListLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
		// A mismatched params type throws ClassCastException during construction.
		params = (SearchNewsParams) getCommonParams();
	}

	protected SearchNewsListLogic(Context context,
			Messenger handle, Bundle handleBundle) {
		super(context, handle, handleBundle);
		params = (SearchNewsParams) getCommonParams();
	}

	/**
	 * 新闻搜索请求
	 */
	@Override
	public void invokeLogic() {
		// Queues only. The search runs when call() is invoked, and defaultCallBack is handed to
		// the task's constructor.
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).searchNews(
						params);
			};
		});
	}

}
