/*
 * Looks up refund data for the order given in OrderSnParams. invokeLogic fires a task built around
 * defaultCallBack whose call() invokes the search manager's getRefundByOrderSn, typed
 * CashRecordResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.OrderSnParams;
import com.dravator.basic.dao.model.response.user.CashRecordResponse;

public class GetRefundByOrderSnLogic extends BaseLogic {

	/**
	 * ClassCastException is thrown at construction if getCommonParams yields anything other than
	 * OrderSnParams.
	 */
	private OrderSnParams params = (OrderSnParams) getCommonParams();

	public GetRefundByOrderSnLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	/**
	 * Protected Messenger-based constructor, usable only from this package or from subclasses.
	 */
	protected GetRefundByOrderSnLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CashRecordResponse>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getSearchManager()
						.getRefundByOrderSn(params);
			}
		});
	}
}
