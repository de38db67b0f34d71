/*
 * Requests paper period data. Each constructor stores the common parameters as PaperPeriodParams,
 * then invokeLogic fires a concurrent task that calls ContentDataManager.getPaperPeriod with them
 * and returns its result, typed as PaperPeriodResult.
 */
package com.dravator.basic.dao.logic.paper;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.paper.PaperPeriodParams;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;

public class RequestPaperPeriodLogic extends BaseLogic {
	/**
	 * Package-private and set in each constructor; the anonymous task reads it when call() runs,
	 * not when the task is built.
	 */
	PaperPeriodParams params;
	protected RequestPaperPeriodLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (PaperPeriodParams)getCommonParams();
	}

	public RequestPaperPeriodLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
		super(context, remoteCallbackList, params);
		this.params = (PaperPeriodParams)getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<PaperPeriodResult>(defaultCallBack ) {
			
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getPaperPeriod(params);
			}
		});
	}
}
