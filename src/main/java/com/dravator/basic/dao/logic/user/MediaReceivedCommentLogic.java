/*
 * Loads comments received on the user's media. The constructors cast the common params to
 * MyCommentsParams, and invokeLogic fires a task that calls getMyMediaComments directly on
 * ContentDataManager rather than through getSearchManager, with the result typed as
 * MediaCommentListResponse for defaultCallBack.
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
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;

public class MediaReceivedCommentLogic extends BaseLogic{

	/**
	 * Same params type that NewsReceivedCommentLogic uses.
	 */
	private MyCommentsParams params;
	
	protected MediaReceivedCommentLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// The cast fails with ClassCastException on any other params type.
		params = (MyCommentsParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<MediaCommentListResponse>(defaultCallBack) {

			@Override
			public Object call() {
				// There is no search manager step here; the request goes straight to the data
				// manager.
				return ContentDataManager.getInstance(context)
						.getMyMediaComments(params);
			}
		});
	}
	
	/**
	 * For callers that hold a RemoteCallbackList.
	 */
	public MediaReceivedCommentLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
		super(context, callback, bundle);
		params = (MyCommentsParams) this.getCommonParams();
	}

}
