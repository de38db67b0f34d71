/*
 * Logs in with LoginParams. invokeLogic fires a task built around defaultCallBack whose call()
 * invokes the search manager's login, typed LoginResult.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.response.user.LoginResult;

public class LoginLogic extends BaseLogic {

	/**
	 * A ClassCastException here, during construction, means getCommonParams returned something
	 * other than LoginParams.
	 */
	private LoginParams params = (LoginParams) getCommonParams();

	public LoginLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	/**
	 * Protected constructor taking a Messenger. It differs from the public one only in what it
	 * forwards to BaseLogic.
	 */
	protected LoginLogic(Context paramContext, Messenger paramMessenger,
			Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<LoginResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getSearchManager()
						.login(params);
			}
		});
	}
}
