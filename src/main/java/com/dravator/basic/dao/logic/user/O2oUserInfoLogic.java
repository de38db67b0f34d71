/*
 * Fetches user info through getO2oUserInfo. As in O2OIsAdminLogic, the input is an
 * O2oTokenResponse cast from the common params, and invokeLogic fires a task that passes it to the
 * search manager and reports an O2OObjResponse-typed result through defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;

public class O2oUserInfoLogic extends BaseLogic{
	
	/**
	 * Holds the token response used as request input.
	 */
	private O2oTokenResponse params;
	
	protected O2oUserInfoLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Throws ClassCastException unless the common params are an O2oTokenResponse or null.
		params = (O2oTokenResponse) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<O2OObjResponse>(
				defaultCallBack) {

			@Override
			public Object call() {
				// The token response is passed as is; its contents are not inspected here.
				return ContentDataManager.getInstance(context)
						.getSearchManager().getO2oUserInfo(params);
			}
		});
	}

	/**
	 * RemoteCallbackList counterpart.
	 */
	public O2oUserInfoLogic(Context context, RemoteCallbackList callback,
			Bundle bundle) {
		super(context, callback, bundle);
		params = (O2oTokenResponse) this.getCommonParams();
	}
}
