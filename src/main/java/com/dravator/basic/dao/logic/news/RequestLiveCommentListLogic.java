/*
 * Fetches the comment list of a live room as a LiveCommentListResult. The LiveCommentListParams
 * cast from BaseLogic's common parameters are passed to ContentDataManager.getLiveComments inside
 * a CallbackTask built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;

/**
 * 获取直播间评论列表接口类
 * 
 */
public class RequestLiveCommentListLogic extends BaseLogic {

	/**
	 * Assigned in both constructors right after super(...), where a params object of another type
	 * makes the cast throw ClassCastException.
	 */
	private LiveCommentListParams params;

	protected RequestLiveCommentListLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		params = (LiveCommentListParams) getCommonParams();
	}

	public RequestLiveCommentListLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		params = (LiveCommentListParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<LiveCommentListResult>(
				defaultCallBack) {

			@Override
			public Object call() {
				// The manager is fetched with the logic's context each time call() runs.
				return ContentDataManager.getInstance(context).getLiveComments(
						params);
			}
		});
	}

}
