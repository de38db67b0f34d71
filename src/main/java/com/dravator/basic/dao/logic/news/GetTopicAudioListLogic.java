/*
 * Loads a topic's audio list. invokeLogic queues a CallbackTask whose call() hands the
 * GetTopicAudioAroundParams to ContentDataManager.getTopicAudioAround and returns the result for
 * defaultCallBack, typed as NewsContentResult.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * <p>
 * 专题音频列表
 */
@SuppressWarnings("rawtypes")
public class GetTopicAudioListLogic extends BaseLogic {

	/**
	 * This is cast after BaseLogic's constructor, and the anonymous task reads the field when it
	 * runs.
	 */
	private GetTopicAudioAroundParams params = (GetTopicAudioAroundParams) getCommonParams();
	
	protected GetTopicAudioListLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
	}
	
	/**
	 * The public constructor takes a RemoteCallbackList, while the Messenger constructor is
	 * protected.
	 */
	public GetTopicAudioListLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
		super(context, callbacks, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getTopicAudioAround(params);
			}
		});
	}

	
}
