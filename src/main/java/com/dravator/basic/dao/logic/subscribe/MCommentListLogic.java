/*
 * Requests a MediaCommentResult through the follow manager's getMCommentList, passing
 * RequestMCommentListParams cast from the base class, and fires the task with defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.RequestMCommentListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentResult;

public class MCommentListLogic extends BaseLogic {
	/**
	 * The cast happens once per instance, after BaseLogic's constructor; call() later reads this
	 * field each time it runs.
	 */
	private RequestMCommentListParams params = (RequestMCommentListParams) getCommonParams();

	protected MCommentListLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	public MCommentListLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);
	}

	/**
	 * Each invocation builds a new task, so calling this twice submits two tasks.
	 */
	@Override
	public void invokeLogic() {

		CallbackTask<MediaCommentResult> task = new CallbackTask<MediaCommentResult>(
				defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getMCommentList(params);
			}

		};
		fireConcurrenceTask(task);
	}
}
