/*
 * Requests the app configuration. Neither constructor reads any extras. invokeLogic simply wraps
 * getAppConfig from the interaction manager in a CallbackTask typed for AppTheme and tied to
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
import com.dravator.basic.dao.model.response.config.AppTheme;

public class RequestAppConfigLogic extends BaseLogic{
	
	protected RequestAppConfigLogic(Context context, Messenger mMessenger,
			Bundle extra) {
		super(context, mMessenger, extra);
	}
	public RequestAppConfigLogic(Context context, RemoteCallbackList remoteCallList,
			Bundle extra) {
		super(context, remoteCallList, extra);
	}
	
	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<AppTheme>(defaultCallBack) {

			@Override
			public Object call() {
				// Takes no arguments, so this call is the same whatever bundle the instance was
				// built with.
				return ContentDataManager.getInstance(context).getInteractionManager().getAppConfig();
			}
		});
	}
}
