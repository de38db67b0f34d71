/*
 * Submits a draw-out request. invokeLogic fires a task built around defaultCallBack whose call()
 * passes DrawOutParams to the search manager's drawOut, typed as the generic CommonResponse.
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
import com.dravator.basic.dao.model.params.user.DrawOutParams;

public class DrawOutLogic extends BaseLogic {

	/**
	 * Resolved once at construction, and the task reads this same reference when it runs.
	 */
	private DrawOutParams params = (DrawOutParams) getCommonParams();

	public DrawOutLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	/**
	 * This Messenger constructor is protected, so outside this package and its subclasses only the
	 * RemoteCallbackList form can create an instance.
	 */
	protected DrawOutLogic(Context paramContext, Messenger paramMessenger,
			Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getSearchManager()
						.drawOut(params);
			}
		});
	}
}
