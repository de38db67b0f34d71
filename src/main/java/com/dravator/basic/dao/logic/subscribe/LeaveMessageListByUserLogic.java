/*
 * Retrieves a LeaveMessageResponse through the follow manager's getLeaveMessageListByUser. call()
 * forwards LeaveMessageParams, and the task, built with defaultCallBack, is passed to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.LeaveMessageParams;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageResponse;

public class LeaveMessageListByUserLogic extends BaseLogic {
	private LeaveMessageParams params = (LeaveMessageParams) getCommonParams();

	protected LeaveMessageListByUserLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	/**
	 * This constructor is public while the Messenger one is protected, so other packages, except
	 * through subclasses, can only use the RemoteCallbackList form.
	 */
	public LeaveMessageListByUserLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);
	}

	@Override
	public void invokeLogic() {
		CallbackTask<LeaveMessageResponse> task = new CallbackTask<LeaveMessageResponse>(
				defaultCallBack) {

			// ContentDataManager is resolved for the stored context inside call(), when the task
			// runs.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getLeaveMessageListByUser(params);
			}

		};
		fireConcurrenceTask(task);
	}
}
