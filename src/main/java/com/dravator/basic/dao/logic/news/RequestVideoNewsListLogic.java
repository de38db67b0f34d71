/*
 * Fetches a video news list via ContentDataManager.getVideoNews on a concurrent task.
 * VideoNewsParams is cast once at construction, and NewsVideoListResult is the task's declared
 * result type.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;

public class RequestVideoNewsListLogic extends BaseLogic {
	/**
	 * Assigned in each constructor, then only read inside call().
	 */
	private VideoNewsParams params;

	public RequestVideoNewsListLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
		// Throws ClassCastException when the bundle's common params are another type.
		params = (VideoNewsParams) getCommonParams();
	}

	protected RequestVideoNewsListLogic(Context context, Messenger handle,
			Bundle handleBundle) {
		super(context, handle, handleBundle);
		params = (VideoNewsParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		// The declared result type is not enforced, because call() returns Object.
		fireConcurrenceTask(new CallbackTask<NewsVideoListResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getVideoNews(
						params);
			}
		});
	}

}
