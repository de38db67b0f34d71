/*
 * Requests a program's history from the RTF data source's requestProgramHistory. It reuses
 * MessageListParams and MessageListResult, so the common parameters must be a MessageListParams,
 * as for the message-list request, or the constructor cast fails.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;

public class RequestProgramHistoryLogic extends BaseLogic {
	private MessageListParams params;

	protected RequestProgramHistoryLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (MessageListParams) getCommonParams();
	}

	public RequestProgramHistoryLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (MessageListParams) getCommonParams();
	}

	public void invokeLogic() {

		// Each call to invokeLogic builds and submits a new anonymous CallbackTask wrapping
		// defaultCallBack. The task's call() is where the data source is contacted.
		fireConcurrenceTask(new CallbackTask<MessageListResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRtfDataSource().requestProgramHistory(params);
			}
		});
	}

}
