/*
 * Builds a CallbackTask that fetches the area list from the follow manager of the
 * ContentDataManager instance for this context, then hands it to fireConcurrenceTask together with
 * defaultCallBack. Unlike the other logics here, it reads no request parameters.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;

public class GetAreaLogic extends BaseLogic {

	/**
	 * Both constructors are protected, so only this package and subclasses can create this logic.
	 */
	protected GetAreaLogic(Context context, Messenger callBack, Bundle param) {
		super(context, callBack, param);
	}

	protected GetAreaLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);
	}

	@Override
	public void invokeLogic() {
		CallbackTask<AreaListBean> task = new CallbackTask<AreaListBean>(
				defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getAreaList();
			}

		};
		fireConcurrenceTask(task);
	}
}
