/*
 * Calls the follow manager's addFirstComment with MAddFirstCommentParams and submits the resulting
 * AddMCommentResponse task, built with defaultCallBack, through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.response.subscribe.AddMCommentResponse;

public class MAddFirstCommentLogic extends BaseLogic {
	/**
	 * Initialized after BaseLogic's constructor, so getCommonParams() runs at that point; a
	 * mismatched type throws ClassCastException during construction.
	 */
	private MAddFirstCommentParams params = (MAddFirstCommentParams) getCommonParams();

	protected MAddFirstCommentLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	public MAddFirstCommentLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);

	}

	@Override
	public void invokeLogic() {
		CallbackTask<AddMCommentResponse> task = new CallbackTask<AddMCommentResponse>(
				defaultCallBack) {

			// The method returns Object, so nothing here checks the manager's result against the
			// AddMCommentResponse type argument.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().addFirstComment(params);
			}

		};
		fireConcurrenceTask(task);
	}
}
