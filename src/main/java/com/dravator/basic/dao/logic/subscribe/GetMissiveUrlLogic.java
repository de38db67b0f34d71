/*
 * Obtains a GetMissiveUrlResponse from the follow manager's getMissiveUrl, passing the base
 * class's parameters cast to the plain CommonParams type, and fires the task with defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;

public class GetMissiveUrlLogic extends BaseLogic {
	/**
	 * Because the field uses CommonParams rather than a request-specific class, the cast accepts
	 * any object getCommonParams() returns that is a CommonParams or a subclass of it.
	 */
	private CommonParams params = (CommonParams) getCommonParams();

	protected GetMissiveUrlLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	public GetMissiveUrlLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);
	}

	/**
	 * Each call builds a new task.
	 */
	@Override
	public void invokeLogic() {
		CallbackTask<GetMissiveUrlResponse> task = new CallbackTask<GetMissiveUrlResponse>(
				defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getMissiveUrl(params);
			}

		};
		fireConcurrenceTask(task);
	}
}
