/*
 * Fetches one news item's detail as a NewsDetailResult. The NewsDetailParams taken from
 * BaseLogic's common parameters go to ContentDataManager.getNewsDetail inside a CallbackTask built
 * on defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;

/**
 * 获取新闻详情类
 * 
 */
public class RequestNewsDetailLogic extends BaseLogic {

	private NewsDetailParams params;

	/**
	 * The final on context has no effect on the stored value and only forbids reassigning the
	 * parameter inside this constructor.
	 */
	protected RequestNewsDetailLogic(final Context context,
			Messenger messager, Bundle param) {
		super(context, messager, param);
		params = (NewsDetailParams) getCommonParams();
	}

	public RequestNewsDetailLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		params = (NewsDetailParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsDetailResult>(defaultCallBack) {
			@Override
			public Object call() {
				// params is read when call() runs, not when the task is created.
				return ContentDataManager.getInstance(context).getNewsDetail(
						params);
			}
		});
	}
}
