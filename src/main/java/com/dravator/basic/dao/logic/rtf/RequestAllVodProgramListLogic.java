/*
 * Loads the full VOD program list by sending VodProgramListParams to requestAllVodProgramList on
 * the RTF data source. The Messenger constructor is protected and the RemoteCallbackList one is
 * public. Code outside the package and its subclasses can therefore only use the
 * RemoteCallbackList form.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

public class RequestAllVodProgramListLogic extends BaseLogic {
	private VodProgramListParams params;

	protected RequestAllVodProgramListLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (VodProgramListParams) getCommonParams();
	}

	public RequestAllVodProgramListLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (VodProgramListParams) getCommonParams();
	}

	public void invokeLogic() {

		// defaultCallBack comes from the base class and is handed to CallbackTask's constructor.
		// call() returns the data source result as an Object.
		fireConcurrenceTask(new CallbackTask<VodProgramListResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRtfDataSource().requestAllVodProgramList(params);
			}
		});
	}

}
