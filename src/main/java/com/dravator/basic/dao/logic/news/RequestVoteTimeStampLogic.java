/*
 * Queues ContentDataManager.getSyncTimestamp with no params. Both constructors only forward to
 * BaseLogic.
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

public class RequestVoteTimeStampLogic extends BaseLogic {

	/**
	 * No params are cast or stored, so the bundle's contents are not used by this class.
	 */
	public RequestVoteTimeStampLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
	}

	protected RequestVoteTimeStampLogic(Context context,
			Messenger handle, Bundle handleBundle) {
		super(context, handle, handleBundle);
	}

	/**
	 * 投票时间请求
	 */
	@Override
	public void invokeLogic() {
		// RequestSurveyTimeStampLogic uses getServerTimestamp instead, under the same
		// TimeStampResult type argument.
		fireConcurrenceTask(new CallbackTask<TimeStampResult>(defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getSyncTimestamp();
			};
		});
	}

}
