/*
 * Loads a topic channel's articles. TopicChannelArticleParams taken from getCommonParams feed
 * fetchChannelArticles inside a CallbackTask that invokeLogic fires with defaultCallBack. The
 * task's type argument is TopicChannelArticleListResponse.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.TopicChannelArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;

public class RequestTopicChannelArticleListLogic extends BaseLogic {

	/**
	 * This is evaluated once per instance, after super(...) completes. A wrong params type
	 * therefore fails when the logic is built, not later inside the task.
	 */
	private TopicChannelArticleParams params = (TopicChannelArticleParams)this.getCommonParams();
	
	public RequestTopicChannelArticleListLogic(Context context, Messenger messager, Bundle param) {
		super(context, messager, param);
	}

	public RequestTopicChannelArticleListLogic(Context context, RemoteCallbackList remoteCallBack, Bundle param) {
		super(context, remoteCallBack, param);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<TopicChannelArticleListResponse>(defaultCallBack) {

			@Override
			public Object call() {
				// The manager singleton is looked up, and params is read, each time call runs, not
				// at the moment invokeLogic queues the task.
				return ContentDataManager
						.getInstance(context).getCommentManager().fetchChannelArticles(params);
			}
		});
	}

}
