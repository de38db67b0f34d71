/*
 * Fetches the latest news list as a NewsContentResult by handing fireConcurrenceTask a
 * CallbackTask, built on defaultCallBack, that calls ContentDataManager.getLatestNews.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * 获取突发新闻列表接口类
 * 
 */
public class RequestBreakingNewsResultLogic extends BaseLogic {

	/**
	 * This class reads no typed parameters, and the Bundle is handed to BaseLogic alone.
	 */
	protected RequestBreakingNewsResultLogic(Context context,
			Messenger messager, Bundle param) {
		super(context, messager, param);
	}

	public RequestBreakingNewsResultLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				// Takes no arguments, so the request depends on nothing set in the constructors.
				return ContentDataManager.getInstance(context).getLatestNews();
			}
		});
	}
}
