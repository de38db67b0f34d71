/*
 * Fetches a topic's article list in the background. The common params are cast to
 * TopicArticleParams, and invokeLogic submits a CallbackTask that passes them to the comment
 * manager's fetchArticles, with defaultCallBack attached to the task.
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
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestTopicArticleListLogic extends BaseLogic {

	/**
	 * Field initializers run after the super constructor returns, so getCommonParams sees whatever
	 * BaseLogic set up from the Bundle. If it returns another type, a ClassCastException is thrown
	 * at construction.
	 */
	private TopicArticleParams params = (TopicArticleParams)this.getCommonParams();

	public RequestTopicArticleListLogic(Context context, Messenger messager, Bundle param) {
		super(context, messager, param);
	}

	public RequestTopicArticleListLogic(Context context, RemoteCallbackList remoteCallBack, Bundle param) {
		super(context, remoteCallBack, param);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager
						.getInstance(context).getCommentManager().fetchArticles(params);
			}
		});
	}

}
