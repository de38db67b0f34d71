/*
 * Calls the follow manager's getMMCommentList with CommentListParams from the news params package
 * and fires a MyMediaComment task, built with defaultCallBack, through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;

/**
 * 评论列表
 */
public class MMCommentListLogic extends BaseLogic {

	/**
	 * The cast happens after BaseLogic's constructor returns; a params object of another class
	 * throws ClassCastException while the logic is constructed.
	 */
	private CommentListParams params = (CommentListParams) getCommonParams();

	protected MMCommentListLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	public MMCommentListLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);
	}

	@Override
	public void invokeLogic() {
		CallbackTask<MyMediaComment> task = new CallbackTask<MyMediaComment>(
				defaultCallBack) {

			// Resolves the manager and makes the request only when call() runs.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getMMCommentList(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
