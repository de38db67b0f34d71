/*
 * Follows the same pattern as the category and type news list logics; it differs only in using
 * GetContentListByRelativeParams and the manager's getMediaNewsListByRelative. The
 * NewsContentResult task is handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class GetMediaNewsListByRelativeLogic extends BaseLogic {

	/**
	 * The cast happens when the instance is created, after BaseLogic's constructor has run; a
	 * parameters object of another class throws ClassCastException here, before invokeLogic can be
	 * called.
	 */
	private GetContentListByRelativeParams params = (GetContentListByRelativeParams) getCommonParams();

	protected GetMediaNewsListByRelativeLogic(Context context,
			Messenger callBack, Bundle param) {
		super(context, callBack, param);
	}

	public GetMediaNewsListByRelativeLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);
	}

	/**
	 * Each call builds and fires a new task.
	 */
	@Override
	public void invokeLogic() {
		CallbackTask<NewsContentResult> task = new CallbackTask<NewsContentResult>(
				defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getMediaNewsListByRelative(params);
			}

		};
		fireConcurrenceTask(task);
	}
}
