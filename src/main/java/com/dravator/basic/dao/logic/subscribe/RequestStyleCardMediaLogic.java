/*
 * Requests style-card media through the follow manager. Its params are SearchMediaItemParams, and
 * its task is typed for NewsContentResult. invokeLogic submits the task through
 * fireConcurrenceTask, with defaultCallBack attached.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestStyleCardMediaLogic extends BaseLogic {
	
	/**
	 * Set after the superclass constructor completes, from whatever getCommonParams() then
	 * returns. A null value casts without error and is passed to getStyleCardMedia as null.
	 */
	private SearchMediaItemParams params=(SearchMediaItemParams) getCommonParams();

	protected RequestStyleCardMediaLogic(Context context, Messenger messenger,
			Bundle commonParams) {
		super(context, messenger, commonParams);
	}

	public RequestStyleCardMediaLogic(Context context,
			RemoteCallbackList remoteCallbackList,
			Bundle commonParams) {
		super(context, remoteCallbackList, commonParams);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getStyleCardMedia(params);
			}

		});
		
	}

}
