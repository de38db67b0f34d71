/*
 * Uploads a shot. uploadShot on the subscribe manager gets ShotSubmitParams plus the inherited
 * uploadProcessCallback, and the CallbackTask, typed for CommonResponse, delivers the outcome to
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.shot;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.shot.ShotSubmitParams;

public class UploadShotLogic extends BaseLogic {
	/**
	 * Cast after the BaseLogic constructor completes; another params class throws
	 * ClassCastException at construction.
	 */
	private ShotSubmitParams params = (ShotSubmitParams) getCommonParams();

	protected UploadShotLogic(Context context, Messenger callback, Bundle commonActionData) {
		super(context, callback, commonActionData);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

			@Override
			public Object call() {
				// Unlike the other requests in these files, this one also passes
				// uploadProcessCallback, a field inherited from BaseLogic, alongside the params.
				return ContentDataManager.getInstance(context).getSubscribeManager().uploadShot(params, uploadProcessCallback);
			}
		});
	}

	public UploadShotLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle commonActionData) {
		super(context, remoteCallbackList, commonActionData);
	}
}
