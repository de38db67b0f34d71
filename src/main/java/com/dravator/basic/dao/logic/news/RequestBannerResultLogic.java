/*
 * Requests the carousel list behind the banner area as a NewsContentResult. It passes the
 * CarouseListParams taken from BaseLogic's common parameters to
 * ContentDataManager.getCarouselList, inside a CallbackTask built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * 获取栏目列表中滚动新闻专区对接口类
 * 
 */
public class RequestBannerResultLogic extends BaseLogic {

	private CarouseListParams requestParam;

	protected RequestBannerResultLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		// The cast throws ClassCastException if the common parameters are some other params type,
		// while a null passes through and reaches getCarouselList as null.
		requestParam = (CarouseListParams) getCommonParams();
	}

	public RequestBannerResultLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		requestParam = (CarouseListParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				// requestParam is read when call() runs.
				return ContentDataManager.getInstance(context).getCarouselList(requestParam);
			}
		});
	}
}
