/*
 * Requests a program list from the RTF data source with ProgramListParams and types the task by
 * ProgramListResult. The all-programs request takes the same parameter class, but it calls
 * requestAllProgramList and declares ChoiceListResult.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;

public class RequestProgramListLogic extends BaseLogic {
	private ProgramListParams params;

	protected RequestProgramListLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		// Java forces this to follow super(...). It throws ClassCastException when getCommonParams
		// yields anything other than a ProgramListParams.
		this.params = (ProgramListParams) getCommonParams();
	}

	public RequestProgramListLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (ProgramListParams) getCommonParams();
	}

	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<ProgramListResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRtfDataSource().requestProgramList(params);
			}
		});
	}

}
