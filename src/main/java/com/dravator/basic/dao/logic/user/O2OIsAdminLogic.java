/*
 * Calls checkO2oIsAdmin on the search manager. The request input is an O2oTokenResponse cast from
 * the common params, the same type O2oTokenLogic's task is typed to return, and invokeLogic fires
 * a task whose O2OIsAdminResponse-typed result goes to defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;

public class O2OIsAdminLogic extends BaseLogic {

	/**
	 * Either constructor overwrites the explicit null.
	 */
	private O2oTokenResponse params = null;

	protected O2OIsAdminLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Requires the common params to be an O2oTokenResponse; anything else throws
		// ClassCastException.
		params = (O2oTokenResponse) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<O2OIsAdminResponse>(
				defaultCallBack) {

			@Override
			public Object call() {
				// Passes the token response to the manager unchanged.
				return ContentDataManager.getInstance(context)
						.getSearchManager().checkO2oIsAdmin(params);
			}
		});
	}

	/**
	 * RemoteCallbackList variant.
	 */
	public O2OIsAdminLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
		super(context, callback, bundle);
		params = (O2oTokenResponse) this.getCommonParams();
	}
}
