/*
 * Fetches an answer list by user. invokeLogic submits, via fireConcurrenceTask, a CallbackTask
 * typed for AnswerResponse and wired to defaultCallBack. Its call() sends AnswerParams to the
 * follow manager's getAnswerListByUser.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.AnswerParams;
import com.dravator.basic.dao.model.response.subscribe.AnswerResponse;

public class VAnswerListByUserLogic extends BaseLogic {
    
	/**
	 * Initialized after the superclass constructor completes. A non-null params object that is not
	 * an AnswerParams throws ClassCastException during construction.
	 */
	private AnswerParams params=(AnswerParams) getCommonParams();

	protected VAnswerListByUserLogic(Context context, Messenger messenger,
			Bundle commonParams) {
		super(context, messenger, commonParams);
	}

	public VAnswerListByUserLogic(Context context,
			RemoteCallbackList remoteCallbackList,
			Bundle commonParams) {
		super(context, remoteCallbackList, commonParams);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<AnswerResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getAnswerListByUser(params);
			}
		});
		
	}

}
