/*
 * Reads pay settings. The constructors cast the common params to MyAccountParams, the same type
 * MyAccountLogic uses, and invokeLogic fires a CallbackTask whose call returns the search
 * manager's getPaySet result, typed as PaySetResponse, to defaultCallBack.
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
import com.dravator.basic.dao.model.response.user.PaySetResponse;

public class PaySetLogic extends BaseLogic {

	/**
	 * Request input, fixed at construction.
	 */
	private MyAccountParams params;
	
	protected PaySetLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Throws ClassCastException if another params class was supplied.
		params = (MyAccountParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<PaySetResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				// The manager is resolved when call runs, not when invokeLogic builds the task.
				return ContentDataManager.getInstance(context)
						.getSearchManager().getPaySet(params);
			}
		});
	}
	
	/**
	 * Public RemoteCallbackList variant.
	 */
	public PaySetLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
		super(context, callback, bundle);
		params = (MyAccountParams) this.getCommonParams();
	}
	
}
