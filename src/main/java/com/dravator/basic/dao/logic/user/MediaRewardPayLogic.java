/*
 * Pays a reward on media content. RewardPayParams is cast from the common params in either
 * constructor, and invokeLogic queues a CallbackTask whose call forwards them to the search
 * manager's mediaRewardPay, with a PayResponse-typed result going to defaultCallBack.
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

public class MediaRewardPayLogic extends BaseLogic {

	/**
	 * Shares RewardPayParams with NewsRewardPayLogic; only the manager method differs.
	 */
	private RewardPayParams params;
	
	protected MediaRewardPayLogic(Context context, Messenger callback, Bundle bundle) {
		super(context, callback, bundle);
		// Throws if the common params are not RewardPayParams.
		params = (RewardPayParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<PayResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				// The data manager is fetched from the context at call time.
				return ContentDataManager.getInstance(context)
						.getSearchManager().mediaRewardPay(params);
			}
		});
	}
	
	/**
	 * Public constructor for RemoteCallbackList callbacks, using the same cast.
	 */
	public MediaRewardPayLogic(Context context, RemoteCallbackList callback,
			Bundle bundle) {
		super(context, callback, bundle);
		params = (RewardPayParams) this.getCommonParams();
	}

}
