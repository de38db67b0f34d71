/*
 * Starts payment for news content. ContentPayParams is cast from the common params in each
 * constructor, and invokeLogic queues a CallbackTask built on defaultCallBack whose call returns
 * the search manager's newsContentPay result, typed as PayResponse.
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

public class NewsContentPayLogic extends BaseLogic {

	/**
	 * Same params class that MediaContentPayLogic uses.
	 */
	private ContentPayParams params;
	
	protected NewsContentPayLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Throws ClassCastException for a mismatched params type; a null is accepted.
		params = (ContentPayParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<PayResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				// The manager lookup happens each time call runs.
				return ContentDataManager.getInstance(context)
						.getSearchManager().newsContentPay(params);
			}
		});
	}
	
	/**
	 * Public constructor that takes a RemoteCallbackList.
	 */
	public NewsContentPayLogic(Context context, RemoteCallbackList callback,
			Bundle bundle) {
		super(context, callback, bundle);
		params = (ContentPayParams) this.getCommonParams();
	}

}
