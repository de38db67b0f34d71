/*
 * Requests a media item list for the subscribe feature. invokeLogic wraps a call to the follow
 * manager's getMediaItemList in a CallbackTask and passes it to fireConcurrenceTask, attaching
 * defaultCallBack. The task's call() does the actual request.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

public class RequestMediaItemListLogic extends BaseLogic {
	
	/**
	 * Field initializers run only after the superclass constructor returns, so this sees whatever
	 * getCommonParams() yields once BaseLogic has taken commonParams. A non-null object of another
	 * type throws ClassCastException while the logic is being built.
	 */
	private MediaItemListParams params=(MediaItemListParams) getCommonParams();

	protected RequestMediaItemListLogic(Context context, Messenger messenger,
			Bundle commonParams) {
		super(context, messenger, commonParams);
	}

	public RequestMediaItemListLogic(Context context,
			RemoteCallbackList remoteCallbackList,
			Bundle commonParams) {
		super(context, remoteCallbackList, commonParams);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<SubscribeRecommendListResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getMediaItemList(params);
			}

		});

	}

}
