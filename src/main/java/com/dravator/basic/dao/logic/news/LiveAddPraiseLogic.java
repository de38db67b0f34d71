/*
 * Adds a praise to a live item. invokeLogic queues a CallbackTask whose call() sends the
 * LiveAddPraiseParams to ContentDataManager.addLivePraise, and the NewsPraiseBean result goes to
 * defaultCallBack.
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

/**
 * 直播点赞
 * 
 * 
 */
public class LiveAddPraiseLogic extends BaseLogic {

	/**
	 * This shares its params class with LiveCancelPraiseLogic, and the cast runs after the super
	 * constructor.
	 */
	private LiveAddPraiseParams params = (LiveAddPraiseParams) getCommonParams();

	protected LiveAddPraiseLogic(Context context,
			Messenger msg, Bundle params) {
		super(context, msg, params);
	}

	public LiveAddPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
		super(context, callbacks, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsPraiseBean>(defaultCallBack) {

			@Override
			public Object call() {
				// This runs only when the queued task executes, and it looks up the manager from
				// context.
				return ContentDataManager.getInstance(context).addLivePraise(params);
			}
		});
	}

}
