/*
 * Requests a message list from the RTF data source's requestMessageList with MessageListParams.
 * The program-history request uses the same parameter and result types. It differs only in the
 * data source method it calls.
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

public class RequestMessageListLogic extends BaseLogic {
	/**
	 * Cast once in whichever constructor ran. If the common params are of another class, the
	 * failure is a ClassCastException there rather than later in call().
	 */
	private MessageListParams params;

	protected RequestMessageListLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (MessageListParams) getCommonParams();
	}

	public RequestMessageListLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (MessageListParams) getCommonParams();
	}

	public void invokeLogic() {

		fireConcurrenceTask(new CallbackTask<MessageListResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRtfDataSource().requestMessageList(params);
			}
		});
	}

}
