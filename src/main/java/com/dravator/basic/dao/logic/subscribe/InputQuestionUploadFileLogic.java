/*
 * Runs the follow manager's inputQuestionUploadFile with InputQuestionUploadFileParams from the
 * base class. The task, typed to InputQuestionResponse and built with defaultCallBack, goes to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;

public class InputQuestionUploadFileLogic extends BaseLogic {
	/**
	 * The cast runs at construction, after BaseLogic's constructor; if getCommonParams() returns
	 * another type, ClassCastException is thrown before invokeLogic is reachable.
	 */
	private InputQuestionUploadFileParams params = (InputQuestionUploadFileParams) getCommonParams();

	protected InputQuestionUploadFileLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	public InputQuestionUploadFileLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);
	}

	@Override
	public void invokeLogic() {
		CallbackTask<InputQuestionResponse> task = new CallbackTask<InputQuestionResponse>(
				defaultCallBack) {

			// The manager call runs inside call(), so invokeLogic itself only builds and submits
			// the task.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().inputQuestionUploadFile(params);
			}

		};
		fireConcurrenceTask(task);
	}

}
