/*
 * Requests shot details. requestShotDetails on the subscribe manager takes ShotDetailsParams and
 * yields a ShotBean, which the CallbackTask hands to defaultCallBack.
 */
package com.dravator.basic.dao.logic.shot;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.ShotBean;

public class RequestShotDetailsLogic extends BaseLogic {
	/**
	 * Cast once per instance, after BaseLogic's constructor. Params of another class throw
	 * ClassCastException while the logic is built.
	 */
	private ShotDetailsParams params = (ShotDetailsParams) getCommonParams();

	protected RequestShotDetailsLogic(Context context, Messenger callback,
                                      Bundle commonActionData) {
		super(context, callback, commonActionData);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<ShotBean>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getSubscribeManager().requestShotDetails(params);
			}
		});
	}

	/**
	 * Public constructor for the RemoteCallbackList path, forwarding all three arguments to
	 * BaseLogic.
	 */
	public RequestShotDetailsLogic(Context context, RemoteCallbackList remoteCallbackList,
                                   Bundle commonActionData) {
		super(context, remoteCallbackList, commonActionData);
	}
}
