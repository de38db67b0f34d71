/*
 * Requests vote details by queuing ContentDataManager.getVoteDetail with the VoteDetailParams cast
 * from the request's common params.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;

public class RequestVoteDetailLogic extends BaseLogic {
	/**
	 * Set once in construction. The inner task reads its current value when call() runs.
	 */
	private VoteDetailParams params;

	public RequestVoteDetailLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
		// Any other params type throws ClassCastException here, before invokeLogic can run.
		params = (VoteDetailParams) getCommonParams();
	}

	protected RequestVoteDetailLogic(Context context, Messenger handle,
			Bundle handleBundle) {
		super(context, handle, handleBundle);
		params = (VoteDetailParams) getCommonParams();
	}

	/**
	 * 投票详情请求
	 */
	@Override
	public void invokeLogic() {
		// The task's type argument is VoteDetailResult. call() returns Object, so this is not
		// compiler-checked.
		fireConcurrenceTask(new CallbackTask<VoteDetailResult>(defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getVoteDetail(
						params);
			};
		});
	}

}
