/*
 * Requests the media news list through getMediaNewsListByType. The task's call() passes
 * GetContentListByTypeParams, and the task, built with defaultCallBack, goes to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class GetMediaNewsListByTypeLogic extends BaseLogic {

	private GetContentListByTypeParams params = (GetContentListByTypeParams) getCommonParams();

	protected GetMediaNewsListByTypeLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	/**
	 * This constructor is public; the Messenger one is protected.
	 */
	public GetMediaNewsListByTypeLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);

	}

	@Override
	public void invokeLogic() {
		CallbackTask<NewsContentResult> task = new CallbackTask<NewsContentResult>(
				defaultCallBack) {

			// ContentDataManager.getInstance(context) is looked up inside call(), so the manager
			// is obtained only when the task runs rather than when it is created.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getMediaNewsListByType(params);
			}

		};
		fireConcurrenceTask(task);
	}
}
