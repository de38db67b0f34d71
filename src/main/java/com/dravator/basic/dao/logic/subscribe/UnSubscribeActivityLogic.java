/*
 * Unsubscribes from an activity. It mirrors the subscribe logic: invokeLogic submits a
 * CallbackTask typed for CommonResponse through fireConcurrenceTask, and its call() passes
 * UnsubscribeActivityParams to the follow manager's unsubscribeActivity.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.UnsubscribeActivityParams;

public class UnSubscribeActivityLogic extends BaseLogic {

	/**
	 * Set once super(...) has completed. A mismatched non-null params object raises
	 * ClassCastException while the logic is being built.
	 */
	private UnsubscribeActivityParams params=(UnsubscribeActivityParams) getCommonParams();
	
	protected UnSubscribeActivityLogic(Context context, Messenger messenger,
			Bundle commonParams) {
		super(context, messenger, commonParams);
	}

	public UnSubscribeActivityLogic(Context context,
			RemoteCallbackList remoteCallbackList,
			Bundle commonParams) {
		super(context, remoteCallbackList, commonParams);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CommonResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().unsubscribeActivity(params);
			}

		});
		
	}

}
