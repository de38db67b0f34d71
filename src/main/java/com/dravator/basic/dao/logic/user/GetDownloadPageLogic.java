/*
 * Fetches the download page data. invokeLogic fires a task built around defaultCallBack whose
 * call() invokes the search manager's getDownloadPage with no arguments, typed
 * GetDownloadPageResult.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;

/**
 * Unlike the sibling classes, this class keeps no params field and never calls getCommonParams, so
 * no request parameters are cast or forwarded.
 */
public class GetDownloadPageLogic extends BaseLogic {

	public GetDownloadPageLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected GetDownloadPageLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<GetDownloadPageResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getSearchManager()
						.getDownloadPage();
			}
		});
	}
}
