/*
 * Requests a shot comment list. requestShotCommentList on the subscribe manager takes
 * ShotCommentListParams, and the CallbackTask, typed for CommentResponse, forwards the outcome to
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.shot;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.shot.ShotCommentListParams;
import com.dravator.basic.dao.model.response.shot.CommentResponse;

public class RequestShotCommentListLogic extends BaseLogic {
	/**
	 * Unlike the my-comment list, this logic uses ShotCommentListParams. The cast runs after
	 * super() and throws ClassCastException on any other type.
	 */
	private ShotCommentListParams params = (ShotCommentListParams) getCommonParams();

	protected RequestShotCommentListLogic(Context context, Messenger callback,
                                          Bundle commonActionData) {
		super(context, callback, commonActionData);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CommentResponse>(defaultCallBack) {

			// The field is read when call() runs, so the params used are whatever this instance
			// holds at that moment.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getSubscribeManager().requestShotCommentList(params);
			}
		});
	}

	public RequestShotCommentListLogic(Context context, RemoteCallbackList remoteCallbackList,
                                       Bundle commonActionData) {
		super(context, remoteCallbackList, commonActionData);
	}
}
