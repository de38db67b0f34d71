/*
 * Uploads a missive and expects a GetMissiveUrlResponse. invokeLogic submits a CallbackTask, wired
 * to defaultCallBack, through fireConcurrenceTask, and its call() passes the params to the follow
 * manager's uploadMissive.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;

public class UploadMissiveLogic extends BaseLogic {
	
	/**
	 * Assigned after the superclass constructor has run. A null value is passed to uploadMissive
	 * as null, and a non-null object of another type throws ClassCastException.
	 */
	private UploadMissiveParams params=(UploadMissiveParams) getCommonParams();

	protected UploadMissiveLogic(Context context, Messenger messenger,
			Bundle commonParams) {
		super(context, messenger, commonParams);
	}

	public UploadMissiveLogic(Context context,
			RemoteCallbackList remoteCallbackList,
			Bundle commonParams) {
		super(context, remoteCallbackList, commonParams);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<GetMissiveUrlResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().uploadMissive(params);
			}

		});
		
	}

}
