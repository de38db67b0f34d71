/*
 * Fetches a plain news list as a NewsContentResult by passing the NewsContentListParams from
 * BaseLogic's common parameters to ContentDataManager.getNewsContentList, inside a CallbackTask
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
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * 获取仅仅新闻列表接口类
 * 
 */
public class RequestNewsListLogic extends BaseLogic {

	private NewsContentListParams requestParam;

	protected RequestNewsListLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		// A params object of another type makes this cast throw during construction.
		requestParam = (NewsContentListParams) getCommonParams();
	}

	public RequestNewsListLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		requestParam = (NewsContentListParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				// Calls the manager's own getNewsContentList. RequestNewsListResultLogic uses the
				// same params with getNewsContentListWithSticky, and
				// RequestChannelListContentLogic goes through getNewsDataSource().
				return ContentDataManager.getInstance(context)
						.getNewsContentList(requestParam);
			}
		});
	}
}
