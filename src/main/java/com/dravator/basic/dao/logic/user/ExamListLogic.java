/*
 * Lists exams. invokeLogic submits a task built around defaultCallBack whose call() hands
 * ExamListParams to the interaction manager's getExamList, typed ExamListBean.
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
import com.dravator.basic.dao.model.response.user.ExamListBean;

public class ExamListLogic extends BaseLogic {

	/**
	 * ExamScoreListLogic uses the same params type. The cast happens once during construction,
	 * after BaseLogic's constructor, and throws ClassCastException for any other type.
	 */
	private ExamListParams params = (ExamListParams) getCommonParams();

	public ExamListLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected ExamListLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		// The generic argument only types the task, because call() itself returns Object.
		fireConcurrenceTask(new CallbackTask<ExamListBean>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getInteractionManager()
						.getExamList(params);
			}
		});
	}
}
