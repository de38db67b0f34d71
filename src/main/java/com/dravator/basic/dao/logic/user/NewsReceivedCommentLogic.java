/*
 * Loads comments the user received on news. Either constructor casts the common params to
 * MyCommentsParams, and invokeLogic fires a task that calls getMyComments directly on
 * ContentDataManager, skipping the search manager, with the result typed as CommentListResult for
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;

public class NewsReceivedCommentLogic extends BaseLogic {

	/**
	 * Set in the constructor and read in call.
	 */
	private MyCommentsParams params;
	
	protected NewsReceivedCommentLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Any other params type throws ClassCastException here.
		params = (MyCommentsParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<CommentListResult>(defaultCallBack) {
			@Override
			public Object call() {
				// MediaReceivedCommentLogic calls getMyMediaComments with the same params type;
				// this class calls getMyComments.
				return ContentDataManager.getInstance(context).getMyComments(params);
			}
		});
	}
	
	/**
	 * RemoteCallbackList variant.
	 */
	public NewsReceivedCommentLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
		super(context, callback, bundle);
		params = (MyCommentsParams) this.getCommonParams();
	}

}
