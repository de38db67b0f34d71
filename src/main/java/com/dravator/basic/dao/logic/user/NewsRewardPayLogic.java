/*
 * Pays a reward on news content. The RewardPayParams from getCommonParams is stored at
 * construction, and invokeLogic fires a CallbackTask whose call forwards it to the search
 * manager's newsRewardPay, delivering a PayResponse-typed result through defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.RewardPayParams;
import com.dravator.basic.dao.model.response.user.PayResponse;

public class NewsRewardPayLogic extends BaseLogic {

	/**
	 * Request input, captured once at construction.
	 */
	private RewardPayParams params;
	
	protected NewsRewardPayLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Throws ClassCastException if the params are of another type.
		params = (RewardPayParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<PayResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				// This method name is the only difference from MediaRewardPayLogic.
				return ContentDataManager.getInstance(context)
						.getSearchManager().newsRewardPay(params);
			}
		});
	}
	
	/**
	 * Same setup for RemoteCallbackList callers.
	 */
	public NewsRewardPayLogic(Context context, RemoteCallbackList callback,
			Bundle bundle) {
		super(context, callback, bundle);
		params = (RewardPayParams) this.getCommonParams();
	}

}
