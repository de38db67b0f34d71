/*
 * Lists special exams. invokeLogic submits a task built around defaultCallBack whose call() sends
 * ExamParams to the interaction manager's getExamSpecialList, typed ExamSpecialListBean.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;

public class ExamSpecialListLogic extends BaseLogic {

	/**
	 * Shares ExamParams with ExamDetailLogic. The cast runs when the object is constructed, so a
	 * mismatched params type fails before any task is fired.
	 */
	private ExamParams params = (ExamParams) getCommonParams();

	public ExamSpecialListLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected ExamSpecialListLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<ExamSpecialListBean>(defaultCallBack) {

			// The manager is looked up anew each time this task executes.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getInteractionManager()
						.getExamSpecialList(params);
			}
		});
	}
}
