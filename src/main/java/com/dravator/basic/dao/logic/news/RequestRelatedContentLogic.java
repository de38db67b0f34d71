/*
 * Fetches related content through ContentDataManager.getRelatedContent on a concurrent task. The
 * constructors cast the request's common params to RelatedContentParams, and call() forwards that
 * object unchanged.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.RelatedContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestRelatedContentLogic extends BaseLogic {
	/**
	 * Read by the inner task through the enclosing instance, so its value at call() time is the
	 * one sent.
	 */
	private RelatedContentParams params;

	public RequestRelatedContentLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
		// A bundle built for another request type fails here with ClassCastException.
		params = (RelatedContentParams) getCommonParams();
	}

	protected RequestRelatedContentLogic(Context context, Messenger handle,
			Bundle handleBundle) {
		super(context, handle, handleBundle);
		params = (RelatedContentParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				// The manager is looked up on each call(), using the inherited context field.
				return ContentDataManager.getInstance(context)
						.getRelatedContent(params);
			};
		});
	}

}
