/*
 * Fetches recommended news for the request described by a NewsRecommParams. Either constructor
 * lets BaseLogic take the Bundle and then pulls out the typed parameters. invokeLogic then hands
 * fireConcurrenceTask a CallbackTask, built on defaultCallBack, that runs the ContentDataManager
 * lookup.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class PartyRecommNewsLogic extends BaseLogic {

	/**
	 * Package-private, and read by the task below only when call() runs, so it holds whatever
	 * value it has at that moment, not when the task is created.
	 */
	NewsRecommParams params;

	protected PartyRecommNewsLogic(final Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		params = (NewsRecommParams) getCommonParams();
	}

	protected PartyRecommNewsLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		params = (NewsRecommParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRecommNews(
						params);
			}
		});
	}

}
