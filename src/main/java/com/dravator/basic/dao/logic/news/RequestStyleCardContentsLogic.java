/*
 * Requests the contents of a style card through ContentDataManager.getStyleCardContents. The
 * StyleCardContentsParams cast at construction is what the queued task later passes to the
 * manager.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestStyleCardContentsLogic extends BaseLogic {
	/**
	 * Written once per constructor and read only inside the anonymous task's call().
	 */
	private StyleCardContentsParams params;

	public RequestStyleCardContentsLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
		// Throws ClassCastException if the request bundle holds a different params type.
		params = (StyleCardContentsParams) getCommonParams();
	}

	protected RequestStyleCardContentsLogic(Context context,
			Messenger handle, Bundle handleBundle) {
		super(context, handle, handleBundle);
		params = (StyleCardContentsParams) getCommonParams();
	}

	/**
	 * 样式卡片内容列表请求
	 */
	@Override
	public void invokeLogic() {
		// Only submits the task. The manager call happens when the concurrence queue invokes
		// call(), and defaultCallBack is given to the task.
		fireConcurrenceTask(new CallbackTask<NewsContentResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getStyleCardContents(params);
			};
		});
	}

}
