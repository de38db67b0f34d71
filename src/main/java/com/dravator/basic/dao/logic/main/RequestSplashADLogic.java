/*
 * Requests splash advertising. The constructors cast the common params to RequestSplashADParam.
 * invokeLogic hands them to getSplashAd on the interaction manager inside a CallbackTask typed for
 * SplashADResult and tied to defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.response.main.SplashADResult;

public class RequestSplashADLogic extends BaseLogic {
	private RequestSplashADParam params;

	protected RequestSplashADLogic(Context context, Messenger mMessenger,
			Bundle extra) {
		super(context, mMessenger, extra);
		// The cast throws ClassCastException for any other params type. A missing value stays null
		// and reaches getSplashAd as null.
		params = (RequestSplashADParam) getCommonParams();
	}
	public RequestSplashADLogic(Context context, RemoteCallbackList remoteCallList,
			Bundle extra) {
		super(context, remoteCallList, extra);
		params = (RequestSplashADParam) getCommonParams();
	}
	
	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<SplashADResult>(defaultCallBack) {

			@Override
			public Object call() {
				// The SplashADResult type argument is not enforced, because call returns Object.
				return ContentDataManager.getInstance(context).getInteractionManager().getSplashAd(params);
			}
			
		});
	}
}
