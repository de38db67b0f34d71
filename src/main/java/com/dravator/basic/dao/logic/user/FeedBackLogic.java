/*
 * Submits user feedback. invokeLogic fires a task built around defaultCallBack whose call() passes
 * FeedBackParams plus the inherited uploadProcessCallback to the search manager's feedBack, typed
 * CommonResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.FeedBackParams;

public class FeedBackLogic extends BaseLogic {

	private FeedBackParams params = (FeedBackParams) getCommonParams();

	public FeedBackLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected FeedBackLogic(Context paramContext, Messenger paramMessenger,
			Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

			@Override
			public Object call() {
				// Unlike the other logics here, a second callback is passed alongside the params.
				// Both are read when the task runs, not when it is fired.
				return ContentDataManager.getInstance(context)
						.getSearchManager()
						.feedBack(params, uploadProcessCallback);
			}
		});
	}
}
