/*
 * Submits a finish-cast request. invokeLogic fires a task built around defaultCallBack whose
 * call() gives FinishCastParams to the search manager's finishCast, typed CommonResponse.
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
import com.dravator.basic.dao.model.params.user.FinishCastParams;

public class FinishCastLogic extends BaseLogic {

	/**
	 * Initialised after BaseLogic's constructor has run, so getCommonParams sees whatever that
	 * constructor prepared. A value that is not FinishCastParams throws ClassCastException here.
	 */
	private FinishCastParams params = (FinishCastParams) getCommonParams();

	public FinishCastLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected FinishCastLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		// Uses the same CommonResponse type as DrawOutLogic and FeedBackLogic.
		fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getSearchManager()
						.finishCast(params);
			}
		});
	}
}
