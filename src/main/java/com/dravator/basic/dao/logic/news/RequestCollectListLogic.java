/*
 * Fetches the favorites list as a CollectListResult. The CollectListParams cast from BaseLogic's
 * common parameters are passed to ContentDataManager.getCollectList inside a CallbackTask built on
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.CollectListParams;
import com.dravator.basic.dao.model.response.news.CollectListResult;

/**
 * 获取收藏列表接口类
 * 
 */
public class RequestCollectListLogic extends BaseLogic {

	private CollectListParams params;

	protected RequestCollectListLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		params = (CollectListParams) getCommonParams();
	}

	/**
	 * Public, while the Messenger constructor is protected. Both set params only after the super
	 * call has received the Bundle.
	 */
	public RequestCollectListLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		params = (CollectListParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CollectListResult>(defaultCallBack) {
			@Override
			public Object call() {
				// params is read when call() runs, not when the task is built.
				return ContentDataManager.getInstance(context).getCollectList(params);
			}
		});
	}

}
