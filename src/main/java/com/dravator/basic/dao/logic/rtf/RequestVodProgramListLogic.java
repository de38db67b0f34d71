/*
 * Fetches a VOD program list. invokeLogic queues a CallbackTask whose call() asks the Rft
 * manager's requestVodProgramList for a VodProgramListResult, passing the params cast in the field
 * initializer.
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

public class RequestVodProgramListLogic extends BaseLogic {
	/**
	 * Runs after super() returns, so getCommonParams() is called only once BaseLogic's constructor
	 * is done. A params object of the wrong type throws ClassCastException.
	 */
	private VodProgramListParams params = (VodProgramListParams) getCommonParams();

	protected RequestVodProgramListLogic(Context context, Messenger callback,
                                         Bundle commonActionData) {
		super(context, callback, commonActionData);
	}

	@Override
	public void invokeLogic() {
		// The type argument only names the expected result; call() still returns it as Object.
		fireConcurrenceTask(new CallbackTask<VodProgramListResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRftManager().requestVodProgramList(params);
			}
		});
	}

	public RequestVodProgramListLogic(Context context, RemoteCallbackList remoteCallbackList,
                                      Bundle commonActionData) {
		super(context, remoteCallbackList, commonActionData);
	}
}
