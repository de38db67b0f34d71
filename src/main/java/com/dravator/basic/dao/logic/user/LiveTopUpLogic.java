/*
 * Starts a live top-up. invokeLogic fires a task built around defaultCallBack whose call() passes
 * LiveTopUpParams to the search manager's liveTopUp, typed PayResponse like
 * CreateQuestionFeeLogic.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.user.PayResponse;

public class LiveTopUpLogic extends BaseLogic {

	/**
	 * Cast at construction, so a value that is not LiveTopUpParams throws ClassCastException
	 * before invokeLogic can fire anything.
	 */
	private LiveTopUpParams params = (LiveTopUpParams) getCommonParams();

	public LiveTopUpLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected LiveTopUpLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		// Each invokeLogic call builds a fresh task object around the same params reference.
		fireConcurrenceTask(new CallbackTask<PayResponse>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getSearchManager()
						.liveTopUp(params);
			}
		});
	}
}
