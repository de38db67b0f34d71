/*
 * Requests child-topic articles. fetchChildrenArticles receives TopicChildrenArticleParams cast
 * from the common params, inside a CallbackTask whose declared result type is NewsContentResult
 * and whose callback is defaultCallBack.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestTopicChildrenArticleListLogic extends BaseLogic {

	/**
	 * This is set after BaseLogic's constructor, so both constructors produce the same cast. A
	 * null from getCommonParams casts without error and reaches fetchChildrenArticles as null. A
	 * value of another type throws ClassCastException.
	 */
	private TopicChildrenArticleParams params = (TopicChildrenArticleParams)this.getCommonParams();

	public RequestTopicChildrenArticleListLogic(Context context, Messenger messager, Bundle param) {
		super(context, messager, param);
	}

	public RequestTopicChildrenArticleListLogic(Context context, RemoteCallbackList remoteCallBack, Bundle param) {
		super(context, remoteCallBack, param);
	}
	
	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<NewsContentResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager
						.getInstance(context).getCommentManager().fetchChildrenArticles(params);
			}
		});
	}

}
