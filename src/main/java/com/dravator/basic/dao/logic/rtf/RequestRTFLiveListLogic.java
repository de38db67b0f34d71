/*
 * Requests the RTF live list from the data source's requestRtfLiveList with LiveListParams taken
 * from the Bundle. The VOD is-category request takes the same parameter class but calls a
 * different data source method.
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
import com.dravator.basic.dao.model.response.rtf.LiveListResult;

public class RequestRTFLiveListLogic extends BaseLogic {
	private LiveListParams params;

	protected RequestRTFLiveListLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (LiveListParams) getCommonParams();
	}

	/**
	 * Public, unlike the Messenger form above. Code outside this package and its subclasses must
	 * therefore supply a RemoteCallbackList.
	 */
	public RequestRTFLiveListLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (LiveListParams) getCommonParams();
	}

	public void invokeLogic() {

		fireConcurrenceTask(new CallbackTask<LiveListResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRtfDataSource().requestRtfLiveList(params);
			}
		});
	}

}
