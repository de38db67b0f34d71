/*
 * Runs an RTF search by passing RTFSearchParams to the data source's searchRtf inside a task
 * submitted through fireConcurrenceTask. The Bundle given to either constructor goes to the base
 * class, which then supplies the typed parameters.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.RTFSearchParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;

public class RTFSearchLogic extends BaseLogic {
	private RTFSearchParams params;

	protected RTFSearchLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		// Java runs super(...) first, so this cast happens after the base constructor has received
		// the Bundle. A params object of another class throws ClassCastException here.
		this.params = (RTFSearchParams) getCommonParams();
	}

	public RTFSearchLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (RTFSearchParams) getCommonParams();
	}

	public void invokeLogic() {

		fireConcurrenceTask(new CallbackTask<ChoiceListResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRtfDataSource().searchRtf(params);
			}
		});
	}

}
