/*
 * Subscribes to an activity. invokeLogic hands fireConcurrenceTask a CallbackTask wired to
 * defaultCallBack, and its call() sends SubscribeActivityParams to the follow manager's
 * subscribeActivity, expecting a CommonResponse.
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
import com.dravator.basic.dao.model.params.subscribe.SubscribeActivityParams;

public class SubscribeActivityLogic extends BaseLogic {

	/**
	 * Initialized after the superclass constructor returns. A non-null params object that is not a
	 * SubscribeActivityParams throws ClassCastException here, during construction.
	 */
	private SubscribeActivityParams params=(SubscribeActivityParams) getCommonParams();
	
	protected SubscribeActivityLogic(Context context, Messenger messenger,
			Bundle commonParams) {
		super(context, messenger, commonParams);
	}

	public SubscribeActivityLogic(Context context,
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
						.getFollowManager().subscribeActivity(params);
			}

		});
		
	}

}
