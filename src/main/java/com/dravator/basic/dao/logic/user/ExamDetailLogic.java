/*
 * Fetches one exam's detail. invokeLogic submits a task built around defaultCallBack whose call()
 * passes ExamParams to the interaction manager's getExamDetail, typed ExamDetailBean.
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
import com.dravator.basic.dao.model.response.user.ExamDetailBean;

public class ExamDetailLogic extends BaseLogic {

	/**
	 * ExamSpecialListLogic casts to this same ExamParams type, so both expect the same parameter
	 * type from getCommonParams.
	 */
	private ExamParams params = (ExamParams) getCommonParams();
	
	public ExamDetailLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected ExamDetailLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<ExamDetailBean>(defaultCallBack) {

			@Override
			public Object call() {
				// This call goes through getInteractionManager, not the search manager used by the
				// login and payment logics.
				return ContentDataManager.getInstance(context)
						.getInteractionManager()
						.getExamDetail(params);
			}
		});
	}
}
