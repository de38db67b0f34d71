/*
 * Fetches news version data. Each constructor casts the inherited common params to
 * NewsVersionParams. invokeLogic passes them to ContentDataManager.getNewsVersion inside a
 * CallbackTask that reports via defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.NewsVersionParams;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;

public class NewsVersionLogic extends BaseLogic{
	
	private NewsVersionParams params;
	
	protected NewsVersionLogic(Context context, Messenger mMessenger,
			Bundle extra) {
		super(context, mMessenger, extra);
		// The cast throws ClassCastException if the common params hold another type, while a null
		// value passes through as null.
		params = (NewsVersionParams) getCommonParams();
	}
	public NewsVersionLogic(Context context, RemoteCallbackList remoteCallList,
			Bundle extra) {
		super(context, remoteCallList, extra);
		params = (NewsVersionParams) getCommonParams();
	}
	
	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<NewsVersionResponse>(defaultCallBack) {

			@Override
			public Object call() {
				// Called directly on ContentDataManager, not through getInteractionManager as most
				// classes here do.
				return ContentDataManager.getInstance(context).getNewsVersion(params);
			}
		});
	}
}
