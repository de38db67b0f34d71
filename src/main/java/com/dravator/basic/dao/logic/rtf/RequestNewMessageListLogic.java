/*
 * Fetches new messages through the RTF data source's requestNewMessageList. It uses
 * NewMessageListParams but the same MessageListResult type as the plain message-list request.
 * Construction unpacks the typed parameters, and invokeLogic submits the fetch with the inherited
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;

public class RequestNewMessageListLogic extends BaseLogic {
	private NewMessageListParams params;

	protected RequestNewMessageListLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (NewMessageListParams) getCommonParams();
	}

	public RequestNewMessageListLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (NewMessageListParams) getCommonParams();
	}

	public void invokeLogic() {

		fireConcurrenceTask(new CallbackTask<MessageListResult>(defaultCallBack) {

			@Override
			public Object call() {
				// The data source is obtained fresh from ContentDataManager within call(). The
				// request therefore uses the params field as it stands when the submitted task
				// runs.
				return ContentDataManager.getInstance(context).getRtfDataSource().requestNewMessageList(params);
			}
		});
	}

}
