/*
 * Fetches integral detail. invokeLogic fires a task built around defaultCallBack whose call()
 * passes IntegralDetailParams to the interaction manager's getIntegralDetail, typed
 * IntegralDetailResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;

public class IntegralDetailLogic extends BaseLogic {
	/**
	 * Field initializers run after the super constructor completes, so this cast happens once per
	 * instance with BaseLogic already set up. A wrong params type fails there.
	 */
	private IntegralDetailParams params = (IntegralDetailParams) getCommonParams();

	public IntegralDetailLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected IntegralDetailLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<IntegralDetailResponse>(
				defaultCallBack) {

			@Override
			public Object call() {
				// Uses the interaction manager, like the exam logics and IntegralRuleLogic.
				return ContentDataManager.getInstance(context)
						.getInteractionManager()
						.getIntegralDetail(params);
			}
		});
	}
}
