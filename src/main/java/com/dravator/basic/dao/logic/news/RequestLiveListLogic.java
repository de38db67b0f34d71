/*
 * Fetches the list of live rooms as a NewsLiveListResult. It passes RequestLiveListParams, cast
 * from BaseLogic's common parameters, to ContentDataManager.getNewsLiveList inside a CallbackTask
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
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;

/**
 * 获取直播间列表的接口类
 * 
 */
public class RequestLiveListLogic extends BaseLogic {

	private RequestLiveListParams params;

	protected RequestLiveListLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		params = (RequestLiveListParams) getCommonParams();
	}

	/**
	 * Public, whereas the Messenger constructor is protected and so usable only from this package
	 * or subclasses.
	 */
	public RequestLiveListLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		params = (RequestLiveListParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsLiveListResult>(defaultCallBack) {
			@Override
			public Object call() {
				// params is read when call() runs, not when the task is built.
				return ContentDataManager.getInstance(context).getNewsLiveList(params);
			}
		});
	}
}
