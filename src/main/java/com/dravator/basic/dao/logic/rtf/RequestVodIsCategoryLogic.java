/*
 * Asks the RTF data source's requestVodIsCategory for a VOD classification, passing
 * LiveListParams, the class the live-list request also uses. invokeLogic submits one CallbackTask
 * built on defaultCallBack, whose call() makes the data source call.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;

public class RequestVodIsCategoryLogic extends BaseLogic {
	private LiveListParams params;

	protected RequestVodIsCategoryLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (LiveListParams) getCommonParams();
	}

	public RequestVodIsCategoryLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (LiveListParams) getCommonParams();
	}

	public void invokeLogic() {

		// VodIsClassificationResult is the declared result type. Because call() returns Object, a
		// different return type from requestVodIsCategory would still compile.
		fireConcurrenceTask(new CallbackTask<VodIsClassificationResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRtfDataSource().requestVodIsCategory(params);
			}
		});
	}

}
