/*
 * Fetches the user's collection media list. invokeLogic submits a CallbackTask built around
 * defaultCallBack, and its call() returns the search manager's fetchCollectionMediaList result for
 * MineCollectionParams, typed as CollectionMediaResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;

public class CollectionMediaListByUserLogic extends BaseLogic {

	/**
	 * Field initializers run after the super constructor returns, so this cast sees whatever
	 * getCommonParams yields once BaseLogic is set up. A different params type throws
	 * ClassCastException during construction.
	 */
	private MineCollectionParams params = (MineCollectionParams) getCommonParams();

	public CollectionMediaListByUserLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected CollectionMediaListByUserLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CollectionMediaResponse>(
				defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getSearchManager()
						.fetchCollectionMediaList(params);
			}
		});
	}
}
