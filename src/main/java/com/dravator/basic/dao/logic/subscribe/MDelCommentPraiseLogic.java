/*
 * Calls the follow manager's deleteCommentPraise with MCommentPraiseParams and fires the
 * CommentPraiseBean task, built with defaultCallBack, through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;

public class MDelCommentPraiseLogic extends BaseLogic {

	/**
	 * This is the same params class MAddCommentPraiseLogic uses; the cast happens after
	 * BaseLogic's constructor, so a different type throws ClassCastException on construction.
	 */
	private MCommentPraiseParams params = (MCommentPraiseParams) getCommonParams();

	protected MDelCommentPraiseLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	/**
	 * This constructor is public, while the Messenger one is protected.
	 */
	public MDelCommentPraiseLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);
	}

	@Override
	public void invokeLogic() {
		CallbackTask<CommentPraiseBean> task = new CallbackTask<CommentPraiseBean>(
				defaultCallBack) {

			// ContentDataManager is looked up for the stored context only when call() runs.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().deleteCommentPraise(params);
			}

		};
		fireConcurrenceTask(task);
	}

}
