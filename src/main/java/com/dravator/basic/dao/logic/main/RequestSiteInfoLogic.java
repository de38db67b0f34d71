/*
 * Requests site information. The constructors read a site_request_cache flag from the extras.
 * invokeLogic passes it to getSiteInfo on the interaction manager inside a CallbackTask tied to
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

public class RequestSiteInfoLogic extends BaseLogic {
	
	 /**
	  * Final and set in both constructors. It is false when the bundle lacks site_request_cache.
	  */
	 private final boolean requestCache;

	protected RequestSiteInfoLogic(Context context, Messenger mMessenger,
			Bundle extra) {
		super(context, mMessenger, extra);
		requestCache = extra.getBoolean("site_request_cache", false);
	}
	public RequestSiteInfoLogic(Context context, RemoteCallbackList remoteCallList,
			Bundle extra) {
		super(context, remoteCallList, extra);
		requestCache = extra.getBoolean("site_request_cache", false);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<RequestSiteInfoResult>(defaultCallBack) {

			@Override
			public Object call() {
				// No params object is read here; the flag is the only input taken from the bundle.
				return ContentDataManager.getInstance(context).getInteractionManager().getSiteInfo(requestCache);
			}
			
		});
	}
}
