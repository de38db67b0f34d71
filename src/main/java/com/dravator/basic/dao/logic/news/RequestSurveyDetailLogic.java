/*
 * Loads survey details by queuing a task that calls ContentDataManager.getSurveyDetail with the
 * SurveyDetailParams cast from the request's common params.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;

public class RequestSurveyDetailLogic extends BaseLogic {
	/**
	 * Fixed at construction. call() reads this field from the enclosing instance when the task
	 * executes.
	 */
	private SurveyDetailParams params;

	public RequestSurveyDetailLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
		// Any other params type stops construction with ClassCastException.
		params = (SurveyDetailParams) getCommonParams();
	}

	protected RequestSurveyDetailLogic(Context context, Messenger handle,
			Bundle handleBundle) {
		super(context, handle, handleBundle);
		params = (SurveyDetailParams) getCommonParams();
	}

	/**
	 * 问卷详情请求
	 */
	@Override
	public void invokeLogic() {
		// The task's type argument is SurveyDetailResult. call() itself returns Object, so that
		// type is not checked at compile time.
		fireConcurrenceTask(new CallbackTask<SurveyDetailResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getSurveyDetail(
						params);
			};
		});
	}

}
