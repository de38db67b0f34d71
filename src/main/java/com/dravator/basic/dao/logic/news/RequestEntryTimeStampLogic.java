/*
 * Fetches the current cloud column timestamp as a TimeStampResult by handing fireConcurrenceTask a
 * CallbackTask, built on defaultCallBack, that runs ContentDataManager.getTimestampNow.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.news.TimeStampResult;

/**
 * 获取云端栏目时间戳的接口类
 * 
 */
public class RequestEntryTimeStampLogic extends BaseLogic {

	/**
	 * No typed parameters are pulled out, since getTimestampNow takes none, so the Bundle goes
	 * only to BaseLogic.
	 */
	protected RequestEntryTimeStampLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
	}

	public RequestEntryTimeStampLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<TimeStampResult>(defaultCallBack) {
			@Override
			public Object call() {
				// Nothing from the constructors feeds this call beyond the context.
				return ContentDataManager.getInstance(context).getTimestampNow();
			}
		});
	}
}
