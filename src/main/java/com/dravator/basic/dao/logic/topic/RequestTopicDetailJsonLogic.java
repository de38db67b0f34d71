/*
 * Fetches the current topic page. The comment manager's getCurrentTopicPage runs with
 * TopicArticleParams inside a CallbackTask typed to TopicDetailJsonResponse, which invokeLogic
 * hands to fireConcurrenceTask along with defaultCallBack.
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

public class RequestTopicDetailJsonLogic extends BaseLogic {

	/**
	 * The cast happens once, after super(...), and the field is only read later inside call.
	 */
	private TopicArticleParams params = (TopicArticleParams)this.getCommonParams();
	
	public RequestTopicDetailJsonLogic(Context context,
			Messenger messager, Bundle param) {
		super(context, messager, param);
	}

	public RequestTopicDetailJsonLogic(Context context,
			RemoteCallbackList remoteCallBack, Bundle param) {
		super(context, remoteCallBack, param);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<TopicDetailJsonResponse>(defaultCallBack){

			@Override
			public Object call() {
				// Both the manager lookup and the params read happen when the task executes, not
				// when it is queued.
				return ContentDataManager
						.getInstance(context).getCommentManager().getCurrentTopicPage(params);
			}
			
		});
	}

}
