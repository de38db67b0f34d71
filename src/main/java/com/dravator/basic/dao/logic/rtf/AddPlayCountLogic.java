/*
 * Sends a play-count update to the RTF data source's addPlayCount, using parameters unpacked from
 * a Bundle. Either constructor casts the base class's common parameters once. invokeLogic then
 * submits a task through the inherited fireConcurrenceTask, and that task reads the parameters
 * when its call() runs.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;

public class AddPlayCountLogic extends BaseLogic {
	private AddPlayCountParams params;

	protected AddPlayCountLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		// The cast throws ClassCastException if getCommonParams returns an object of any other
		// class; a null result passes through unchanged.
		this.params = (AddPlayCountParams) getCommonParams();
	}

	public AddPlayCountLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (AddPlayCountParams) getCommonParams();
	}

	public void invokeLogic() {

		fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRtfDataSource().addPlayCount(params);
			}
		});
	}

}
