/*
 * Uploads a media icon URL. invokeLogic submits a CallbackTask, wired to defaultCallBack, through
 * fireConcurrenceTask. Its call() passes the params to the follow manager's uploadMediaIconUrl and
 * expects an UploadMediaIconUrlResponse.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.UploadMediaIconUrlResponse;

public class UploadMediaIconUrlLogic extends BaseLogic {

	/**
	 * This uses the same UploadMissiveParams type as UploadMissiveLogic, but it is sent to a
	 * different manager method. It is assigned after the superclass constructor and throws
	 * ClassCastException on a non-null mismatch.
	 */
	private UploadMissiveParams params = (UploadMissiveParams) getCommonParams();

	protected UploadMediaIconUrlLogic(Context context, Messenger messenger,
			Bundle commonParams) {
		super(context, messenger, commonParams);
	}

	public UploadMediaIconUrlLogic(Context context,
			RemoteCallbackList remoteCallbackList,
			Bundle commonParams) {
		super(context, remoteCallbackList, commonParams);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<UploadMediaIconUrlResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().uploadMediaIconUrl(params);
			}

		});
	}

}
