/*
 * Fetches a style card as a NewsContentResult. Each constructor casts BaseLogic's common
 * parameters to NewsStyleCardParams, and invokeLogic passes them to
 * ContentDataManager.getStyleCard inside a CallbackTask built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestNewsStyleCardLogic extends BaseLogic {

	/**
	 * Set through this.params in both constructors after super(...), and read by the call below
	 * only when it runs.
	 */
	private NewsStyleCardParams params;

	protected RequestNewsStyleCardLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		this.params = (NewsStyleCardParams) getCommonParams();
	}

	public RequestNewsStyleCardLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		this.params = (NewsStyleCardParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {

			@Override
			public Object call() {
				// Whatever getStyleCard returns becomes call()'s result.
				return ContentDataManager.getInstance(context).getStyleCard(
						params);
			}
		});
	}

}
