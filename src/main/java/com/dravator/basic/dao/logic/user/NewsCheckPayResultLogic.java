/*
 * Checks a news payment result in the same way as the media variant. CheckPayResultParams is cast
 * from the common params at construction, and invokeLogic fires a task whose call runs
 * newsCheckPayResult on the search manager and hands a CommonResponse-typed result to
 * defaultCallBack.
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

public class NewsCheckPayResultLogic extends BaseLogic {

	/**
	 * Read by the task, not by invokeLogic itself.
	 */
	private CheckPayResultParams params;
	
	protected NewsCheckPayResultLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Throws ClassCastException if the caller packed other params.
		params = (CheckPayResultParams) this.getCommonParams();
	}
	
	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<CommonResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				// Only this manager method separates the class from MediaCheckPayResultLogic.
				return ContentDataManager.getInstance(context)
						.getSearchManager().newsCheckPayResult(params);
			}
		});
	}
	
	/**
	 * Same setup for callbacks held in a RemoteCallbackList.
	 */
	public NewsCheckPayResultLogic(Context context, RemoteCallbackList callback,
			Bundle bundle) {
		super(context, callback, bundle);
		params = (CheckPayResultParams) this.getCommonParams();
	}

}
