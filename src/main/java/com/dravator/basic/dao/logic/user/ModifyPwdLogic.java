/*
 * Changes the account password. ModifyPwdParams is taken from the common params when the object is
 * built, and invokeLogic then fires a task that passes it to the search manager's modifyPwd and
 * returns the CommonResponse-typed result through defaultCallBack.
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
import com.dravator.basic.dao.model.params.user.ModifyPwdParams;

public class ModifyPwdLogic extends BaseLogic {

	/**
	 * The reference is captured once; invokeLogic does not call getCommonParams again.
	 */
	private ModifyPwdParams params;
	
	protected ModifyPwdLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Throws ClassCastException on a params type mismatch.
		params = (ModifyPwdParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
			@Override
			public Object call() {
				// Returns the manager's result as is, with no null handling.
				return ContentDataManager.getInstance(context).getSearchManager().modifyPwd(params);
			}
		});
	}
	
	/**
	 * Variant that takes a RemoteCallbackList.
	 */
	public ModifyPwdLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
		super(context, callback, bundle);
		params = (ModifyPwdParams) this.getCommonParams();
	}

}
