/*
 * Reports a first installation. The constructors pull a FirstInstallationParams parcelable from
 * the extras. invokeLogic runs reportFirstInstallation on ContentDataManager itself, not on its
 * interaction manager, inside a CallbackTask tied to defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.FirstInstallationParams;

public class FirstInstallationLogic extends BaseLogic {
	private FirstInstallationParams params;

	protected FirstInstallationLogic(Context context,
			Messenger mMessenger, Bundle extra) {
		super(context, mMessenger, extra);
		// Read under logic_param_key with getParcelable instead of getCommonParams. A missing
		// entry leaves params null, and that null goes straight to reportFirstInstallation.
		params = extra.getParcelable("logic_param_key");
	}
	public FirstInstallationLogic(Context context,
			RemoteCallbackList remoteCallList, Bundle extra) {
		super(context, remoteCallList, extra);
		params = extra.getParcelable("logic_param_key");
	}
	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).reportFirstInstallation(params);
			}
			
		});
	}
}
