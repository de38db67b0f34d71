/*
 * Creates a question fee. invokeLogic submits a task built around defaultCallBack whose call()
 * passes the fee params to the search manager's createQuestionFee. The result is typed
 * PayResponse, the same type LiveTopUpLogic uses.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.CreateQuestionFeeParams;
import com.dravator.basic.dao.model.response.user.PayResponse;

public class CreateQuestionFeeLogic extends BaseLogic {

	/**
	 * The cast runs during construction, after BaseLogic's constructor, so any other params type
	 * fails before invokeLogic can run.
	 */
	private CreateQuestionFeeParams params = (CreateQuestionFeeParams) getCommonParams();

	public CreateQuestionFeeLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	/**
	 * Protected variant taking a Messenger instead of a RemoteCallbackList. Both constructors only
	 * delegate to BaseLogic.
	 */
	protected CreateQuestionFeeLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<PayResponse>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getSearchManager()
						.createQuestionFee(params);
			}
		});
	}
}
