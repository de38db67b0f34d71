/*
 * Fetches EPG data through the RTF data source's requestEpg, passing EPGParams unpacked from the
 * Bundle. Each invokeLogic call builds and submits a new CallbackTask. Calling it twice therefore
 * submits two tasks that share the same params object.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGResult;

public class RequestEPGLogic extends BaseLogic {
	private EPGParams params;

	protected RequestEPGLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (EPGParams) getCommonParams();
	}

	public RequestEPGLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (EPGParams) getCommonParams();
	}

	public void invokeLogic() {

		// The task's type argument is EPGResult. call() itself returns Object, so this type is not
		// checked against requestEpg's return type.
		fireConcurrenceTask(new CallbackTask<EPGResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRtfDataSource().requestEpg(params);
			}
		});
	}

}
