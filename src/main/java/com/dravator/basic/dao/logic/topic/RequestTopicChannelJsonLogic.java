/*
 * Loads topic article JSON through the comment manager's getTopicArticles, using
 * TopicArticleParams cast from the common params. invokeLogic queues the call as a CallbackTask,
 * so defaultCallBack is tied to its outcome.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

public class RequestTopicChannelJsonLogic extends BaseLogic{

	private TopicArticleParams params = (TopicArticleParams)this.getCommonParams();
	
	/**
	 * Takes a single Messenger, while the other constructor takes a RemoteCallbackList. Both pass
	 * their arguments unchanged to BaseLogic, and the params field is filled the same way for
	 * either.
	 */
	public RequestTopicChannelJsonLogic(Context context,
			Messenger messager, Bundle param) {
		super(context, messager, param);
	}

	public RequestTopicChannelJsonLogic(Context context,
			RemoteCallbackList remoteCallBack, Bundle param) {
		super(context, remoteCallBack, param);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<TopicDetailJsonResponse>(defaultCallBack){

			@Override
			public Object call() {
				// Whatever getTopicArticles returns, including null, is returned as the task's
				// Object result.
				return ContentDataManager
						.getInstance(context).getCommentManager().getTopicArticles(params);
			}
			
		});
	}

}
