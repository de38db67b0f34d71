/*
 * Requests a shot list. requestShotList on the subscribe manager uses ListParams, the same params
 * type as the my-shot list, and returns a ShotListResoponse that reaches defaultCallBack through
 * the CallbackTask.
 */
package com.dravator.basic.dao.logic.shot;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;

public class RequestShotListLogic extends BaseLogic {
	/**
	 * Assigned after super() returns; a value that is not ListParams makes construction throw
	 * ClassCastException.
	 */
	private ListParams params = (ListParams) getCommonParams();

	protected RequestShotListLogic(Context context, Messenger callback, Bundle commonActionData) {
		super(context, callback, commonActionData);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<ShotListResoponse>(defaultCallBack) {

			// Runs when the task is called and reads params at that time.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getSubscribeManager().requestShotList(params);
			}
		});
	}

	public RequestShotListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle commonActionData) {
		super(context, remoteCallbackList, commonActionData);
	}
}
