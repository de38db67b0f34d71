/*
 * Requests a topic list by casting the common params to TopicListParams and passing them to the
 * comment manager's fetchTopicList. invokeLogic does this inside a CallbackTask submitted through
 * fireConcurrenceTask, with defaultCallBack attached.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

public class RequestTopicListLogic extends BaseLogic {
	/**
	 * This is initialized after whichever constructor's super call completes. A
	 * non-TopicListParams value fails the cast at construction.
	 */
	private TopicListParams params = (TopicListParams) this.getCommonParams();
	/**
	 * This constructor is protected, so only subclasses and classes in this package can build the
	 * logic with a Messenger. Other callers must use the RemoteCallbackList constructor.
	 */
	protected RequestTopicListLogic(Context context, Messenger messager, Bundle param) {
		super(context, messager, param);
	}

	public RequestTopicListLogic(Context context, RemoteCallbackList remoteCallBack, Bundle param) {
		super(context, remoteCallBack, param);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<TopicDetailJsonResponse>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager
						.getInstance(context).getCommentManager().fetchTopicList(params);
			}
		});
	}

}
