/*
 * Starts payment for media content. The constructors cast the common params to ContentPayParams,
 * and invokeLogic submits a task through fireConcurrenceTask whose call asks the search manager's
 * mediaContentPay for a PayResponse-typed result that flows back through defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.ContentPayParams;
import com.dravator.basic.dao.model.response.user.PayResponse;

public class MediaContentPayLogic extends BaseLogic {

	/**
	 * Holds the request input; a null is passed through to mediaContentPay untouched.
	 */
	private ContentPayParams params;
	
	protected MediaContentPayLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Must match the type the caller packed, or this cast throws.
		params = (ContentPayParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<PayResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				// ContentDataManager.getInstance is resolved inside call, not when the task is
				// built.
				return ContentDataManager.getInstance(context)
						.getSearchManager().mediaContentPay(params);
			}
		});
	}
	
	/**
	 * Public twin of the protected constructor, taking a RemoteCallbackList instead of a
	 * Messenger.
	 */
	public MediaContentPayLogic(Context context, RemoteCallbackList callback,
			Bundle bundle) {
		super(context, callback, bundle);
		params = (ContentPayParams) this.getCommonParams();
	}

}
