/*
 * Fires the Rft activity request. The common params, cast to RftActivityParams, go to
 * requestRftActivity on the Rft manager from inside a CallbackTask typed for
 * RftBaseActivityResult, and results are sent to defaultCallBack.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;

public class RftActivityLogic extends BaseLogic {
	/**
	 * Initialised after super() returns; a value that is not RftActivityParams throws
	 * ClassCastException at construction.
	 */
	private RftActivityParams params = (RftActivityParams) getCommonParams();

	protected RftActivityLogic(Context context, Messenger callback, Bundle commonActionData) {
		super(context, callback, commonActionData);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<RftBaseActivityResult>(defaultCallBack) {

			// ContentDataManager.getInstance is looked up again on each run of call().
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRftManager().requestRftActivity(params);
			}
		});
	}

	public RftActivityLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle commonActionData) {
		super(context, remoteCallbackList, commonActionData);
	}

}
