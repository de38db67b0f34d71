/*
 * invokeLogic builds a task whose call() passes the cast GetMediaInfoByCodeParams to the follow
 * manager's getMediaInfoByCode to get a MediaBean. It then hands the task, created with
 * defaultCallBack, to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class GetMediaInfoByCodeLogic extends BaseLogic {

	private GetMediaInfoByCodeParams params = (GetMediaInfoByCodeParams) getCommonParams();

	protected GetMediaInfoByCodeLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	public GetMediaInfoByCodeLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);

	}

	@Override
	public void invokeLogic() {
		CallbackTask<MediaBean> task = new CallbackTask<MediaBean>(defaultCallBack) {

			// The manager is fetched inside call(), so neither the lookup nor the request happens
			// while the task is being built; both wait until call() is invoked.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getMediaInfoByCode(params);
			}

		};
		fireConcurrenceTask(task);
	}

}
