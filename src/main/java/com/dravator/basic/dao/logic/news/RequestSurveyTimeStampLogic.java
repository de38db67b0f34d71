/*
 * Asks ContentDataManager.getServerTimestamp for a timestamp on a concurrent task. It takes no
 * params, so both constructors only forward to BaseLogic.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.news.TimeStampResult;

public class RequestSurveyTimeStampLogic extends BaseLogic {

	/**
	 * No getCommonParams() cast happens here, so the request bundle's params never reach the
	 * manager from this class.
	 */
	public RequestSurveyTimeStampLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
	}

	protected RequestSurveyTimeStampLogic(Context context,
			Messenger handle, Bundle handleBundle) {
		super(context, handle, handleBundle);
	}

	/**
	 * 问卷时间戳请求
	 */
	@Override
	public void invokeLogic() {
		// RequestVoteTimeStampLogic queues getSyncTimestamp instead, with the same TimeStampResult
		// type argument.
		fireConcurrenceTask(new CallbackTask<TimeStampResult>(defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getServerTimestamp();
			};
		});
	}

}
