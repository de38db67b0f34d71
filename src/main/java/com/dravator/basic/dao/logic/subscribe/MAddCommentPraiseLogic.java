/*
 * Calls the follow manager's addCommentPraise with MCommentPraiseParams and fires the
 * CommentPraiseBean task built with defaultCallBack.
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

/**
 * Uses the same params and result types as MDelCommentPraiseLogic, so one parameters object fits
 * either; the two differ only in calling addCommentPraise or deleteCommentPraise.
 */
public class MAddCommentPraiseLogic extends BaseLogic {
	private MCommentPraiseParams params = (MCommentPraiseParams) getCommonParams();

	protected MAddCommentPraiseLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	public MAddCommentPraiseLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);
	}

	@Override
	public void invokeLogic() {
		CallbackTask<CommentPraiseBean> task = new CallbackTask<CommentPraiseBean>(
				defaultCallBack) {

			// The manager is looked up when call() runs, not when the task is created.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().addCommentPraise(params);
			}

		};
		fireConcurrenceTask(task);
	}

}
