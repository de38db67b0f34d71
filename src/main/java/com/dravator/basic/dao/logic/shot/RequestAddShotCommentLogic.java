/*
 * Posts a shot comment. addShotComment on the subscribe manager receives the common params as
 * AddShotCommentParams, and the CallbackTask expects a plain CommonResponse, which it passes to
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
import com.dravator.basic.dao.model.params.shot.AddShotCommentParams;

public class RequestAddShotCommentLogic extends BaseLogic {
	/**
	 * Cast after the BaseLogic constructor completes; the wrong params class makes construction
	 * throw ClassCastException.
	 */
	private AddShotCommentParams params = (AddShotCommentParams) getCommonParams();

	protected RequestAddShotCommentLogic(Context context, Messenger callback,
                                         Bundle commonActionData) {
		super(context, callback, commonActionData);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

			// The request runs only when the task's call() is invoked, and it reads the params
			// field at that time.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getSubscribeManager().addShotComment(params);
			}
		});
	}

	public RequestAddShotCommentLogic(Context context, RemoteCallbackList remoteCallbackList,
                                      Bundle commonActionData) {
		super(context, remoteCallbackList, commonActionData);
	}
}
