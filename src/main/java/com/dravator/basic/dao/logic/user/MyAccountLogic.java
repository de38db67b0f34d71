/*
 * Fetches account details. MyAccountParams comes from getCommonParams in either constructor, and
 * invokeLogic fires a CallbackTask on defaultCallBack whose call asks the search manager's
 * getMyAccount for an AccountDetailResponse-typed result.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;

public class MyAccountLogic extends BaseLogic {

	/**
	 * PaySetLogic reads the same params type; here it feeds getMyAccount.
	 */
	private MyAccountParams params;
	
	protected MyAccountLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Throws ClassCastException if the common params are of another class.
		params = (MyAccountParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<AccountDetailResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				// Passes params straight through; no checks on it happen here.
				return ContentDataManager.getInstance(context)
						.getSearchManager().getMyAccount(params);
			}
		});
	}
	
	/**
	 * RemoteCallbackList counterpart of the protected constructor.
	 */
	public MyAccountLogic(Context context, RemoteCallbackList callback,
			Bundle bundle) {
		super(context, callback, bundle);
		params = (MyAccountParams) this.getCommonParams();
	}

}
