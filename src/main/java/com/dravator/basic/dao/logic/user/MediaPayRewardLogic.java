/*
 * Sends a media pay-reward request and expects an ApperciateBean-typed result. The PayRewardParams
 * cast from the common params in the constructor is the only state, and invokeLogic wraps
 * mediaPayReward in a CallbackTask built on defaultCallBack and fires it through the base class.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.PayRewardParams;
import com.dravator.basic.dao.model.response.user.ApperciateBean;

public class MediaPayRewardLogic extends BaseLogic {

	/**
	 * Read inside the task, after construction.
	 */
	private PayRewardParams params;

	protected MediaPayRewardLogic(Context context, Messenger callback,
			Bundle bundle) {
		super(context, callback, bundle);
		// Throws ClassCastException here if the bundle yielded params of another type.
		params = (PayRewardParams) this.getCommonParams();
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallbackTask<ApperciateBean>(
				defaultCallBack) {
			@Override
			public Object call() {
				// Whatever mediaPayReward returns, including null, is what call hands back.
				return ContentDataManager.getInstance(context)
						.getSearchManager().mediaPayReward(params);
			}
		});
	}

	/**
	 * Same initialisation for RemoteCallbackList callers.
	 */
	public MediaPayRewardLogic(Context context, RemoteCallbackList callback,
			Bundle bundle) {
		super(context, callback, bundle);
		params = (PayRewardParams) this.getCommonParams();
	}

}
