/*
 * Loads the news content of a column list. The constructors cast BaseLogic's common parameters to
 * NewsContentListParams, and invokeLogic passes them to the news data source's getNewsContentList
 * inside a CallbackTask built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * 获取栏目列表新闻内容
 * 
 */
public class RequestChannelListContentLogic extends BaseLogic {

	private NewsContentListParams requestParam;

	protected RequestChannelListContentLogic(Context context,
			Messenger messager, Bundle param) {
		super(context, messager, param);
		// A params object of another type makes this cast throw during construction.
		requestParam = (NewsContentListParams) getCommonParams();
	}

	public RequestChannelListContentLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		requestParam = (NewsContentListParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {

			@Override
			public Object call() {
				// Goes through getNewsDataSource() instead of the manager's own
				// getNewsContentList, which RequestNewsListLogic calls with the same params type.
				return ContentDataManager
						.getInstance(context)
						.getNewsDataSource().getNewsContentList(
								requestParam);
			}
		});
	}
}
