/*
 * Fetches the latest paper period. invokeLogic hands fireConcurrenceTask a task built with the
 * inherited defaultCallBack, and the task's call() returns ContentDataManager's getLastPaperPeriod
 * result, typed as PaperLastPeriodResult. Callers reach it through either a Messenger or a
 * RemoteCallbackList.
 */
package com.dravator.basic.dao.logic.paper;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;

public class RequestLastPaperPeriodLogic extends BaseLogic {

	protected RequestLastPaperPeriodLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
	}

	public RequestLastPaperPeriodLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
		super(context, remoteCallbackList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<PaperLastPeriodResult>(defaultCallBack ) {
			
			@Override
			public Object call() {
				// No parameters are read, so the Bundle given to either constructor goes only to
				// the base class.
				return ContentDataManager.getInstance(context).getLastPaperPeriod();
			}
		});
	}
}
