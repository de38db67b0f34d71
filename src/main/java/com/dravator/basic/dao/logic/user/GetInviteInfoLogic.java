/*
 * Loads invitation info. invokeLogic fires a task built around defaultCallBack whose call() passes
 * GetInviteInfoParams to the search manager's getInviteInfo, typed GetInviteInfoResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;

public class GetInviteInfoLogic extends BaseLogic {

	/**
	 * Cast once at construction, after BaseLogic's constructor. The anonymous task reaches this
	 * field through the enclosing instance, so changes made to the object later are visible when
	 * the task runs.
	 */
	private GetInviteInfoParams params = (GetInviteInfoParams) getCommonParams();

	public GetInviteInfoLogic(Context paramContext,
			RemoteCallbackList paramRemoteCallbackList, Bundle paramBundle) {
		super(paramContext, paramRemoteCallbackList, paramBundle);
	}

	protected GetInviteInfoLogic(Context paramContext,
			Messenger paramMessenger, Bundle paramBundle) {
		super(paramContext, paramMessenger, paramBundle);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<GetInviteInfoResponse>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getSearchManager()
						.getInviteInfo(params);
			}
		});
	}
}
