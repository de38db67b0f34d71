/*
 * Fetches integral rules. invokeLogic fires a task built around defaultCallBack whose call() sends
 * IntegralRuleParams to the interaction manager's getIntegralRule, typed IntegralRuleResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;

public class IntegralRuleLogic extends BaseLogic {

	/**
	 * Named ruleParams here, but filled the same way as the params fields elsewhere: cast once
	 * from getCommonParams after BaseLogic's constructor has run.
	 */
	private IntegralRuleParams ruleParams = (IntegralRuleParams) getCommonParams();

	public IntegralRuleLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected IntegralRuleLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		// defaultCallBack is inherited, so the task is wired to whichever callback BaseLogic
		// holds.
		fireConcurrenceTask(new CallbackTask<IntegralRuleResponse>(
				defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getInteractionManager()
						.getIntegralRule(ruleParams);
			}
		});
	}
}
