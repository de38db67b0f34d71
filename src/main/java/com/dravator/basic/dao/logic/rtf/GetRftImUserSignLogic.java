/*
 * Requests an RTF IM user signature from the data source's getRftImUserSign, using
 * LiveUserSignParams unpacked from the Bundle. The work runs as a CallbackTask built around the
 * inherited defaultCallBack and passed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;

public class GetRftImUserSignLogic extends BaseLogic {
	/**
	 * Package-private and set once by whichever constructor ran. call() reads it when the task
	 * executes, so a change made after invokeLogic but before execution would be the value sent.
	 */
	LiveUserSignParams params;

	protected GetRftImUserSignLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		params = (LiveUserSignParams) getCommonParams();

	}

	protected GetRftImUserSignLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		params = (LiveUserSignParams) getCommonParams();
	}


	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<NewsLiveUserSigBean>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getRtfDataSource().getRftImUserSign(params);
			}
		});
	}

}
