/*
 * Calls the follow manager's addChildComment with MAddChildCommentParams and hands the
 * AddMCommentResponse task, built with defaultCallBack, to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.response.subscribe.AddMCommentResponse;

/**
 * Shares its AddMCommentResponse result type with MAddFirstCommentLogic; only the params class and
 * the manager method differ.
 */
public class MAddChildCommentLogic extends BaseLogic {

	/**
	 * The cast happens after BaseLogic's constructor returns; a params object of another class
	 * throws ClassCastException during construction.
	 */
	private MAddChildCommentParams params = (MAddChildCommentParams) getCommonParams();

	protected MAddChildCommentLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	public MAddChildCommentLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);

	}

	@Override
	public void invokeLogic() {
		CallbackTask<AddMCommentResponse> task = new CallbackTask<AddMCommentResponse>(
				defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().addChildComment(params);
			}

		};
		fireConcurrenceTask(task);
	}
}
