/*
 * Fetches audio through the follow manager's getSubscribeAudioAround with
 * GetSubscribeAudioAroundParams and fires a NewsContentResult task built with defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class GetSubscribeAudioAroundLogic extends BaseLogic {
	/**
	 * Unlike the other logics' params fields, this one has package access, so classes in this
	 * package can read or replace it; call() uses whatever value the field holds when it runs.
	 */
	GetSubscribeAudioAroundParams params = (GetSubscribeAudioAroundParams) getCommonParams();

	protected GetSubscribeAudioAroundLogic(Context context,
			Messenger callBack, Bundle param) {
		super(context, callBack, param);
	}

	public GetSubscribeAudioAroundLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);

	}

	@Override
	public void invokeLogic() {
		CallbackTask<NewsContentResult> task = new CallbackTask<NewsContentResult>(
				defaultCallBack) {

			// The result is returned as Object and is not checked against NewsContentResult here.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getSubscribeAudioAround(params);
			}

		};
		fireConcurrenceTask(task);
	}

}
