/*
 * Checks a media payment result. Either constructor reads CheckPayResultParams from the common
 * params, and invokeLogic schedules a CallbackTask that calls mediaCheckPayResult on the search
 * manager, with the outcome delivered through defaultCallBack.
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
import com.dravator.basic.dao.model.params.user.CheckPayResultParams;

public class MediaCheckPayResultLogic extends BaseLogic {

	/**
	 * Cast once at construction; the task reads this field when it runs.
	 */
	private CheckPayResultParams params;

	protected MediaCheckPayResultLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// A params object of another class fails here with ClassCastException.
		params = (CheckPayResultParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<CommonResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				// The value is returned as Object, so the CommonResponse type argument on the task
				// does not constrain it at compile time.
				return ContentDataManager.getInstance(context)
						.getSearchManager().mediaCheckPayResult(params);
			}
		});
	}

	/**
	 * Variant for a RemoteCallbackList of listeners; setup is otherwise identical.
	 */
	public MediaCheckPayResultLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
		super(context, callback, bundle);
		params = (CheckPayResultParams) this.getCommonParams();
	}

}
