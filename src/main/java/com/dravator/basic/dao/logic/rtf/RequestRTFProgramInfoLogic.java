/*
 * Fetches RTF program info through the data source's requestRtfProgramInfo using
 * RTFProgramInfoParams. The task is declared with RTFLiveInfoResult, the same result type as the
 * live-info request. Both constructors cast the base's common parameters right after super(...).
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;

public class RequestRTFProgramInfoLogic extends BaseLogic {
	private RTFProgramInfoParams params;

	protected RequestRTFProgramInfoLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (RTFProgramInfoParams) getCommonParams();
	}

	public RequestRTFProgramInfoLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (RTFProgramInfoParams) getCommonParams();
	}

	public void invokeLogic() {

		fireConcurrenceTask(new CallbackTask<RTFLiveInfoResult>(defaultCallBack) {

			@Override
			public Object call() {
				// Both context and params are read here when the task executes. The anonymous task
				// holds a reference to this logic object, so the object stays reachable for as
				// long as the task is held.
				return ContentDataManager.getInstance(context).getRtfDataSource().requestRtfProgramInfo(params);
			}
		});
	}

}
