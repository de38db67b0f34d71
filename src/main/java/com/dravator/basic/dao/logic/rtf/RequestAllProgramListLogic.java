/*
 * Requests the full program list from the RTF data source with ProgramListParams and runs the call
 * as a submitted CallbackTask. The task is declared with ChoiceListResult as its result type. The
 * value returned from call() is whatever requestAllProgramList yields.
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
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;

public class RequestAllProgramListLogic extends BaseLogic {
	/**
	 * Filled by either constructor from the base's common parameters and passed unchanged to the
	 * data source.
	 */
	private ProgramListParams params;

	protected RequestAllProgramListLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (ProgramListParams) getCommonParams();
	}

	public RequestAllProgramListLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (ProgramListParams) getCommonParams();
	}

	public void invokeLogic() {

		fireConcurrenceTask(new CallbackTask<ChoiceListResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRtfDataSource().requestAllProgramList(params);
			}
		});
	}

}
