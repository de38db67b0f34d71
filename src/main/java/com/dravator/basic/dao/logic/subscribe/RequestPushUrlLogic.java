/*
 * Asks the follow manager for a push URL. invokeLogic builds a CallbackTask typed for
 * GetPushUrlResult, wired to defaultCallBack, and gives it to fireConcurrenceTask. The task's
 * call() passes the typed params to getPushUrl.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;

public class RequestPushUrlLogic extends BaseLogic {
	
	/**
	 * This runs after super(...) has finished, so the cast applies to the params BaseLogic holds
	 * by then. A non-null value that is not a RequestPushUrlParams fails the constructor with
	 * ClassCastException.
	 */
	private RequestPushUrlParams params=(RequestPushUrlParams) getCommonParams();

	protected RequestPushUrlLogic(Context context, Messenger messenger,
			Bundle commonParams) {
		super(context, messenger, commonParams);
	}

	public RequestPushUrlLogic(Context context,
			RemoteCallbackList remoteCallbackList,
			Bundle commonParams) {
		super(context, remoteCallbackList, commonParams);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<GetPushUrlResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getPushUrl(params);
			}

		});
		
	}

}
