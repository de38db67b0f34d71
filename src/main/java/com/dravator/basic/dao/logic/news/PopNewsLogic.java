/*
 * Fetches pop news as a PopNewsBean. The constructor casts BaseLogic's common parameters to
 * PopNewsParams, and invokeLogic runs ContentDataManager.getPopNews with them inside a
 * CallbackTask built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.response.news.PopNewsBean;

/**
 * 获取泡API的接口类
 * 
 */
public class PopNewsLogic extends BaseLogic {

	private PopNewsParams params;

	/**
	 * Protected, unlike the RemoteCallbackList constructor, so only this package or subclasses can
	 * build the Messenger variant.
	 */
	protected PopNewsLogic(Context context, Messenger messager, Bundle param) {
		super(context, messager, param);
		params = (PopNewsParams) getCommonParams();
	}

	public PopNewsLogic(Context context, RemoteCallbackList remoteCallbackList,
			Bundle param) {
		super(context, remoteCallbackList, param);
		params = (PopNewsParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<PopNewsBean>(defaultCallBack) {

			@Override
			public PopNewsBean call() {
				return ContentDataManager.getInstance(context).getPopNews(params);
			}
		});
	}

}
