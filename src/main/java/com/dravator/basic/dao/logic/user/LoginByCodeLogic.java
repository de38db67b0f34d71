/*
 * Logs in with a code. invokeLogic fires a task built around defaultCallBack whose call() passes
 * LoginByCodeParams to the search manager's loginByCode, typed LoginResult.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.response.user.LoginResult;

public class LoginByCodeLogic extends BaseLogic {

	/**
	 * Set once per instance after BaseLogic's constructor. The fired task reads it through the
	 * enclosing object when it runs.
	 */
	private LoginByCodeParams params = (LoginByCodeParams) getCommonParams();

	public LoginByCodeLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected LoginByCodeLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		// LoginResult is shared with LoginLogic, so one result type serves both login paths.
		fireConcurrenceTask(new CallbackTask<LoginResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getSearchManager()
						.loginByCode(params);
			}
		});
	}
}
