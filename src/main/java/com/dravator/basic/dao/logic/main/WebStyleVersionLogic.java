/*
 * Requests the web style version. The constructors read no extras. invokeLogic wraps the
 * argument-free getWebStyleVersion call in a CallbackTask typed for WebStyleVersionResult and tied
 * to defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.main.WebStyleVersionResult;

public class WebStyleVersionLogic extends BaseLogic{
	
	protected WebStyleVersionLogic(Context context, Messenger mMessenger,
			Bundle extra) {
		super(context, mMessenger, extra);
	}
	public WebStyleVersionLogic(Context context, RemoteCallbackList remoteCallList,
			Bundle extra) {
		super(context, remoteCallList, extra);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<WebStyleVersionResult>(defaultCallBack) {

			@Override
			public Object call() {
				// Has the same shape as RequestAppConfigLogic; only the manager method and the
				// result type differ.
				return ContentDataManager.getInstance(context).getInteractionManager().getWebStyleVersion();
			}
			
		});
	}
}
