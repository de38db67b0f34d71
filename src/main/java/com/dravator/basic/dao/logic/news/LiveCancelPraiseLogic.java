/*
 * Withdraws a praise on a live item. A CallbackTask queued by invokeLogic calls
 * ContentDataManager.cancelLivePraise with the params and delivers the NewsPraiseBean result
 * through defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;

public class LiveCancelPraiseLogic extends BaseLogic {

	/**
	 * This uses LiveAddPraiseParams, the same class as LiveAddPraiseLogic, so one params shape
	 * serves both adding and cancelling.
	 */
	private LiveAddPraiseParams params = (LiveAddPraiseParams) getCommonParams();

	protected LiveCancelPraiseLogic(Context context,
			Messenger msg, Bundle params) {
		super(context, msg, params);
	}

	/**
	 * This is the public entry point, while the Messenger constructor is protected.
	 */
	public LiveCancelPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
		super(context, callbacks, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsPraiseBean>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).cancelLivePraise(params);
			}
		});
	}

}
