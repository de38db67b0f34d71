/*
 * Fetches RTF live info through the data source's requestRtfLiveInfo, with RTFLiveInfoParams
 * unpacked from the Bundle. The program-info request declares the same RTFLiveInfoResult type, but
 * it uses different params and a different data source method.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.RTFLiveInfoParams;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;

public class RequestRTFLiveInfoLogic extends BaseLogic {
	/**
	 * Typed at construction so that call() can pass it straight to requestRtfLiveInfo without a
	 * further cast.
	 */
	private RTFLiveInfoParams params;

	protected RequestRTFLiveInfoLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (RTFLiveInfoParams) getCommonParams();
	}

	public RequestRTFLiveInfoLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (RTFLiveInfoParams) getCommonParams();
	}

	public void invokeLogic() {

		fireConcurrenceTask(new CallbackTask<RTFLiveInfoResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRtfDataSource().requestRtfLiveInfo(params);
			}
		});
	}

}
