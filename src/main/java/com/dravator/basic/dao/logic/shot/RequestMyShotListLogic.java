/*
 * Calls requestMyShotList on the subscribe manager with ListParams. The call runs inside a
 * CallbackTask typed for ShotListResoponse, so the result goes to defaultCallBack.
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

public class RequestMyShotListLogic extends BaseLogic {
	/**
	 * Evaluated after the BaseLogic constructor, so getCommonParams() runs on an already
	 * constructed base. A ClassCastException follows if the type differs.
	 */
	private ListParams params = (ListParams) getCommonParams();

	protected RequestMyShotListLogic(Context context, Messenger callback, Bundle commonActionData) {
		super(context, callback, commonActionData);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<ShotListResoponse>(defaultCallBack) {

			// Returns the manager's result as Object; only the task's type argument names
			// ShotListResoponse.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getSubscribeManager().requestMyShotList(params);
			}
		});
	}

	public RequestMyShotListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle commonActionData) {
		super(context, remoteCallbackList, commonActionData);
	}
}
