/*
 * Fetches a comment list as a CommentListResult by giving the CommentListParams held by BaseLogic
 * to ContentDataManager.getCommentList, inside a CallbackTask built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;

/**
 * 获取评论列表接口类
 * 
 */
public class RequestCommentListLogic extends BaseLogic {

	/**
	 * Set once in each constructor from getCommonParams(), so a wrong params type fails the cast
	 * there rather than later in call().
	 */
	private CommentListParams params;

	protected RequestCommentListLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		params = (CommentListParams) getCommonParams();
	}

	public RequestCommentListLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		params = (CommentListParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CommentListResult>(defaultCallBack) {

			@Override
			public Object call() {
				// The manager instance is looked up with the logic's context on each run of
				// call().
				return ContentDataManager.getInstance(context).getCommentList(
						params);
			}
		});
	}

}
