/*
 * Runs requestVodMoreList on the Rft manager of ContentDataManager with this logic's common params
 * cast to VodMoreListParams. The call sits inside a CallbackTask typed for ChoiceListResult, which
 * reports through defaultCallBack.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.VodMoreListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;

public class RequestVodMoreListLogic extends BaseLogic {
	/**
	 * Field initializers run after super() returns, so getCommonParams() is called only once
	 * BaseLogic's constructor is done. The cast throws ClassCastException if those params are
	 * another type.
	 */
	private VodMoreListParams params = (VodMoreListParams) getCommonParams();

	protected RequestVodMoreListLogic(Context context, Messenger callback,
                                      Bundle commonActionData) {
		super(context, callback, commonActionData);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<ChoiceListResult>(defaultCallBack) {

			// call() reads the params field when the task runs, not when the task is built.
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRftManager().requestVodMoreList(params);
			}
		});
	}

	public RequestVodMoreListLogic(Context context, RemoteCallbackList remoteCallbackList,
                                   Bundle commonActionData) {
		super(context, remoteCallbackList, commonActionData);
	}
}
