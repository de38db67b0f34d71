/*
 * Lists exam scores. invokeLogic submits a task built around defaultCallBack whose call() passes
 * ExamListParams to the interaction manager's getExamScoreList, typed ExamScoreListBean.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.ExamListParams;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;

public class ExamScoreListLogic extends BaseLogic {

	/**
	 * Reuses ExamListParams, the type ExamListLogic reads, so one parameter shape drives both the
	 * exam list request and the score list request.
	 */
	private ExamListParams params = (ExamListParams) getCommonParams();

	public ExamScoreListLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	/**
	 * Alternative constructor taking a Messenger. Like the public constructor, it only forwards to
	 * BaseLogic.
	 */
	protected ExamScoreListLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<ExamScoreListBean>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getInteractionManager()
						.getExamScoreList(params);
			}
		});
	}
}
