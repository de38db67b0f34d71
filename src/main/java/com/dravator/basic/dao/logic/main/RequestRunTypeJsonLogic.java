/*
 * Fetches the run-type JSON. The constructors read no extras. invokeLogic calls getRunTypeJson
 * directly on ContentDataManager inside a CallbackTask typed for RunTypeJsonResponse and tied to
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
import com.dravator.basic.dao.model.response.main.RunTypeJsonResponse;

public class RequestRunTypeJsonLogic extends BaseLogic{

	protected RequestRunTypeJsonLogic(Context context, Messenger mMessenger,
			Bundle extra) {
		super(context, mMessenger, extra);
	}
	public RequestRunTypeJsonLogic(Context context, RemoteCallbackList remoteCallList,
			Bundle extra) {
		super(context, remoteCallList, extra);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<RunTypeJsonResponse>(defaultCallBack) {

			@Override
			public Object call() {
				// Needs no parameters, so this class uses the bundle only by passing it to the
				// base constructor.
				return ContentDataManager.getInstance(context).getRunTypeJson();
			}
			
		});
	}
}
