/*
 * Calls requestMyShotCommentList on the subscribe manager with the common params as ListParams,
 * inside a CallbackTask typed for CommentResponse that reports to defaultCallBack. The same
 * ListParams type also drives both shot list requests.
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
import com.dravator.basic.dao.model.response.shot.CommentResponse;

public class RequestMyShotCommentListLogic extends BaseLogic {
	/**
	 * Filled after super() returns; a params object of another class throws ClassCastException
	 * during construction.
	 */
	private ListParams params = (ListParams) getCommonParams();

	protected RequestMyShotCommentListLogic(Context context, Messenger callback,
                                            Bundle commonActionData) {
		super(context, callback, commonActionData);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CommentResponse>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getSubscribeManager().requestMyShotCommentList(params);
			}
		});
	}

	/**
	 * Public counterpart of the protected Messenger constructor.
	 */
	public RequestMyShotCommentListLogic(Context context, RemoteCallbackList remoteCallbackList,
                                         Bundle commonActionData) {
		super(context, remoteCallbackList, commonActionData);
	}
}
