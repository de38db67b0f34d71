/*
 * Fetches news properties as a NewsPropertiesResult. It hands the NewsPropertiesParams cast from
 * BaseLogic's common parameters to ContentDataManager.getNewsProperties, inside a CallbackTask
 * built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

/**
 * 获取新闻属性的接口类
 * 
 */
public class RequestNewsPropertiesLogic extends BaseLogic {

	private NewsPropertiesParams params;

	protected RequestNewsPropertiesLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		// The cast throws ClassCastException if the common parameters are another params type,
		// while null passes through to getNewsProperties.
		params = (NewsPropertiesParams) getCommonParams();
	}

	public RequestNewsPropertiesLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		params = (NewsPropertiesParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsPropertiesResult>(
				defaultCallBack) {

			@Override
			public Object call() {
				// The manager is looked up with the logic's context on each run of call().
				return ContentDataManager.getInstance(context)
						.getNewsProperties(params);
			}
		});
	}

}
