/*
 * Fetches a media news list through the follow manager's getMediaNewsListByCategory, using
 * GetContentListByCategoryParams taken from the base class, and fires the resulting
 * NewsContentResult task with defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class GetMediaNewsListByCategoryLogic extends BaseLogic {

	private GetContentListByCategoryParams params = (GetContentListByCategoryParams) getCommonParams();

	/**
	 * Only this constructor is protected; the RemoteCallbackList one is public.
	 */
	protected GetMediaNewsListByCategoryLogic(Context context,
			Messenger callBack, Bundle param) {
		super(context, callBack, param);
	}

	public GetMediaNewsListByCategoryLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);
	}

	@Override
	public void invokeLogic() {
		CallbackTask<NewsContentResult> task = new CallbackTask<NewsContentResult>(
				defaultCallBack) {

			// call() is declared to return Object, so the compiler does not check that the
			// manager's result matches the NewsContentResult type argument.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getMediaNewsListByCategory(params);
			}

		};
		fireConcurrenceTask(task);
	}
}
