/*
 * Fetches an RTF IM address through the data source's getRftImAddr, with parameters typed as
 * LiveImAddrParams. Both constructors are protected, so instances can only be built from this
 * package or from subclasses. invokeLogic submits one CallbackTask for the fetch.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.LiveImAddrParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;

public class GetRftImAddrLogic extends BaseLogic {
	LiveImAddrParams params;

	protected GetRftImAddrLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		params = (LiveImAddrParams) getCommonParams();

	}

	protected GetRftImAddrLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		params = (LiveImAddrParams) getCommonParams();
	}


	@Override
	public void invokeLogic() {
		// The type argument names ALImAddrResponse, but call() returns Object, so the compiler
		// does not check what getRftImAddr returns against it.
		fireConcurrenceTask(new CallbackTask<ALImAddrResponse>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getRtfDataSource().getRftImAddr(params);
			}
		});
	}

}
