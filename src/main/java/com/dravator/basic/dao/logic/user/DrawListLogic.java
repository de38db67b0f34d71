/*
 * Loads the draw list. invokeLogic submits a task built around defaultCallBack whose call()
 * returns the search manager's getDrawList result for MyAccountListParams, typed DrawListResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.DrawListResponse;

public class DrawListLogic extends BaseLogic {

	private MyAccountListParams params = (MyAccountListParams) getCommonParams();

	public DrawListLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected DrawListLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<DrawListResponse>(defaultCallBack) {

			// call() reads the params field and looks up ContentDataManager.getInstance(context)
			// each time the task runs, so it uses their state at run time rather than at
			// submission.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getSearchManager()
						.getDrawList(params);
			}
		});
	}
}
