/*
 * Fetches a news list as a NewsContentResult through
 * ContentDataManager.getNewsContentListWithSticky. It uses the NewsContentListParams cast from
 * BaseLogic's common parameters, inside a CallbackTask built on defaultCallBack.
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
public class RequestNewsListResultLogic extends BaseLogic {

	/**
	 * Set in both constructors, and read when call() runs rather than when the task is built.
	 */
	private NewsContentListParams requestParam;

	protected RequestNewsListResultLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		requestParam = (NewsContentListParams) getCommonParams();
	}

	public RequestNewsListResultLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		requestParam = (NewsContentListParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				// Differs from RequestNewsListLogic only in calling getNewsContentListWithSticky
				// instead of getNewsContentList, with the same params type.
				return ContentDataManager.getInstance(context)
						.getNewsContentListWithSticky(requestParam);
			}
		});
	}
}
