/*
 * Follows the same flow as GetMediaInfoByCodeLogic but calls getMediaInfo with GetMediaInfoParams;
 * both produce a MediaBean task built with defaultCallBack and passed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class GetMediaInfoLogic extends BaseLogic {

	/**
	 * call() reads this field through the enclosing instance each time it runs, so it uses the
	 * parameters cast when the logic was constructed.
	 */
	private GetMediaInfoParams params = (GetMediaInfoParams) getCommonParams();

	protected GetMediaInfoLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	/**
	 * This constructor is public, unlike the Messenger one.
	 */
	public GetMediaInfoLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);

	}

	@Override
	public void invokeLogic() {
		CallbackTask<MediaBean> task = new CallbackTask<MediaBean>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getMediaInfo(params);
			}

		};
		fireConcurrenceTask(task);
	}

}
