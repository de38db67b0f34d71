/*
 * Runs ContentDataManager.getAlreadyPraisedVideos as a queued task for one BaseLogic request.
 * Either constructor casts the inherited common params once, and invokeLogic later submits a
 * CallbackTask whose call() passes those params to the manager.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestPraiseVideoListResultLogic extends BaseLogic {
	/**
	 * Set only in the constructors. The anonymous task reads this field when call() runs, not when
	 * the task is created.
	 */
	private AlreadyPraiseVideoListParams requestParam;

	public RequestPraiseVideoListResultLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
		// If the bundle carries some other params type, this throws ClassCastException before any
		// task is queued.
		requestParam = (AlreadyPraiseVideoListParams) getCommonParams();
	}

	/**
	 * Same setup for a caller that replies through a Messenger instead of a RemoteCallbackList.
	 */
	protected RequestPraiseVideoListResultLogic(Context context,
			Messenger handle, Bundle handleBundle) {
		super(context, handle, handleBundle);
		requestParam = (AlreadyPraiseVideoListParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getAlreadyPraisedVideos(requestParam);
			};
		});
	}
}
