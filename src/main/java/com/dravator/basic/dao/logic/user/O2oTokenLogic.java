/*
 * Requests a token through the search manager's getO2oToken. O2OBaseParams is cast from the common
 * params in each constructor, and invokeLogic fires a CallbackTask whose O2oTokenResponse-typed
 * result reaches defaultCallBack; O2OIsAdminLogic and O2oUserInfoLogic take that same type as
 * their input.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;

public class O2oTokenLogic extends BaseLogic {

	/**
	 * The initial null is replaced in the constructor.
	 */
	private O2OBaseParams params = null;

	protected O2oTokenLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Throws ClassCastException if the params are not O2OBaseParams.
		params = (O2OBaseParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<O2oTokenResponse>(
				defaultCallBack) {

			@Override
			public Object call() {
				// The params are forwarded with no checks here.
				return ContentDataManager.getInstance(context)
						.getSearchManager().getO2oToken(params);
			}
		});
	}

	/**
	 * For RemoteCallbackList callers.
	 */
	public O2oTokenLogic(Context context, RemoteCallbackList callback,
			Bundle bundle) {
		super(context, callback, bundle);
		params = (O2OBaseParams) this.getCommonParams();
	}
}
