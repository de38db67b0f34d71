/*
 * Updates the user's profile information. The constructors cast the common params to
 * ModifyUserInfoParams, and invokeLogic hands fireConcurrenceTask a CallbackTask whose call passes
 * them to modifyUserInfo on the search manager, with the CommonResponse-typed result reported
 * through defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;

public class ModifyUserInfoLogic extends BaseLogic {

	/**
	 * Request input, read by the task when it runs.
	 */
	private ModifyUserInfoParams params;
	
	protected ModifyUserInfoLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// A null passes; a different params class throws ClassCastException.
		params = (ModifyUserInfoParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
			@Override
			public Object call() {
				// One chained call: the singleton lookup, then the search manager, then
				// modifyUserInfo.
				return ContentDataManager.getInstance(context).getSearchManager().modifyUserInfo(params);
			}
		});
	}
	
	/**
	 * Mirror of the Messenger constructor for RemoteCallbackList callbacks.
	 */
	public ModifyUserInfoLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
		super(context, callback, bundle);
		params = (ModifyUserInfoParams) this.getCommonParams();
	}

}
