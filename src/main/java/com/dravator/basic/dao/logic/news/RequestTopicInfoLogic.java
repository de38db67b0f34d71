/*
 * Gets topic info by submitting a task that calls ContentDataManager.getTopicInfo with the
 * TopicInfoParams cast during construction.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.TopicInfoParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestTopicInfoLogic extends BaseLogic {
	/**
	 * call() reads this field through the enclosing instance at execution time, not at task
	 * creation.
	 */
	private TopicInfoParams params;

	public RequestTopicInfoLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
		// A request carrying other params fails here with ClassCastException.
		params = (TopicInfoParams) getCommonParams();
	}

	protected RequestTopicInfoLogic(Context context, Messenger handle,
			Bundle handleBundle) {
		super(context, handle, handleBundle);
		params = (TopicInfoParams) getCommonParams();
	}

	/**
	 * 专题信息获取
	 */
	@Override
	public void invokeLogic() {
		// Returns at once after queuing. The inherited defaultCallBack is passed into the task's
		// constructor.
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getTopicInfo(
						params);
			};
		});
	}

}
