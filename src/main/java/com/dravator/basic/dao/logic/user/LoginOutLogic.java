/*
 * Runs a log-out request. Either constructor casts the shared common params to LoginOutParams, and
 * invokeLogic hands the base class a task that calls the search manager's loginOut and reports the
 * returned object through defaultCallBack.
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
import com.dravator.basic.dao.model.params.user.LoginOutParams;

public class LoginOutLogic extends BaseLogic {

	/**
	 * Set once in whichever constructor ran and read later by the task, so a null here reaches
	 * loginOut unchanged.
	 */
	private LoginOutParams params;

	protected LoginOutLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Throws ClassCastException if the common params are of another type; a null passes the
		// cast.
		params = (LoginOutParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<CommonResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				// The manager is looked up through getInstance each time call runs, using the
				// context inherited from BaseLogic.
				return ContentDataManager.getInstance(context)
						.getSearchManager().loginOut(params);
			}
		});
	}

	/**
	 * Same setup as the Messenger constructor, for callers that hold callbacks in a
	 * RemoteCallbackList.
	 */
	public LoginOutLogic(Context context, RemoteCallbackList callback,
			Bundle bundle) {
		super(context, callback, bundle);
		params = (LoginOutParams) this.getCommonParams();
	}

}
