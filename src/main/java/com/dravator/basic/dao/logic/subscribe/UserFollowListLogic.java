/*
 * Fetches a user's follow list. invokeLogic hands fireConcurrenceTask a CallbackTask typed for
 * UserFollowListResponse with defaultCallBack attached, and its call() passes the params to the
 * follow manager's getUserFollowList.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.UserFollowListResponse;

public class UserFollowListLogic extends BaseLogic {
	
	/**
	 * CommonParams here is the type imported from the subscribe params package. It is cast after
	 * super(...) returns, and the cast throws ClassCastException for a non-null mismatch.
	 */
	private CommonParams params=(CommonParams) getCommonParams();

	protected UserFollowListLogic(Context context, Messenger messenger,
			Bundle commonParams) {
		super(context, messenger, commonParams);
	}

	public UserFollowListLogic(Context context,
			RemoteCallbackList remoteCallbackList,
			Bundle commonParams) {
		super(context, remoteCallbackList, commonParams);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<UserFollowListResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getUserFollowList(params);
			}

		});
	}

}
