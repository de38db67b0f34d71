/*
 * Fetches the subscribe recommendation list. invokeLogic hands fireConcurrenceTask a CallbackTask
 * wired to defaultCallBack, and its call() asks the follow manager for getRecommendList.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

public class RequestRecommendListLogic extends BaseLogic {

	protected RequestRecommendListLogic(Context context, Messenger messenger,
			Bundle commonParams) {
		super(context, messenger, commonParams);
	}
	
	public RequestRecommendListLogic(Context context,
			RemoteCallbackList remoteCallbackList,
			Bundle commonParams) {
		super(context, remoteCallbackList, commonParams);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<SubscribeRecommendListResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				// getRecommendList takes no arguments, so the commonParams bundle reaches the
				// superclass but nothing in this class reads it.
				return ContentDataManager.getInstance(context)
						.getFollowManager().getRecommendList();
			}

		});
		
	}

	
	
}
