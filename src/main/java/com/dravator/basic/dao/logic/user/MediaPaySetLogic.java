/*
 * Submits media pay settings. MediaPaySetParams comes from getCommonParams at construction, and
 * invokeLogic then fires a CallbackTask that calls mediaPaySet on the search manager and routes
 * its CommonResponse-typed result to defaultCallBack.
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
import com.dravator.basic.dao.model.params.user.MediaPaySetParams;

public class MediaPaySetLogic extends BaseLogic {

	/**
	 * Fixed at construction; invokeLogic takes no argument that could change it.
	 */
	private MediaPaySetParams params;

	protected MediaPaySetLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// A mismatched params type throws ClassCastException.
		params = (MediaPaySetParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<CommonResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				// invokeLogic never calls this itself; it runs when the fired task is executed.
				return ContentDataManager.getInstance(context)
						.getSearchManager().mediaPaySet(params);
			}
		});
	}

	/**
	 * RemoteCallbackList variant; params are handled the same way.
	 */
	public MediaPaySetLogic(Context context, RemoteCallbackList callback,
			Bundle bundle) {
		super(context, callback, bundle);
		params = (MediaPaySetParams) this.getCommonParams();
	}

}
