/*
 * Requests the VOD program snippet list by calling requestVodProgramSnippetList with
 * VodSnippetListParams, through a CallbackTask that reports to defaultCallBack. It yields the same
 * VodProgramListResult type as the program list request.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

public class RequestVodProgramSnippetListLogic extends BaseLogic {
	/**
	 * Cast once while the object is built, after the BaseLogic constructor runs. Params of any
	 * other class make construction throw ClassCastException.
	 */
	private VodSnippetListParams params = (VodSnippetListParams) getCommonParams();

	protected RequestVodProgramSnippetListLogic(Context context, Messenger callback,
                                                Bundle commonActionData) {
		super(context, callback, commonActionData);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<VodProgramListResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRftManager().requestVodProgramSnippetList(params);
			}
		});
	}

	/**
	 * Public constructor for the RemoteCallbackList path; it forwards its arguments unchanged to
	 * BaseLogic.
	 */
	public RequestVodProgramSnippetListLogic(Context context, RemoteCallbackList remoteCallbackList,
                                             Bundle commonActionData) {
		super(context, remoteCallbackList, commonActionData);
	}
}
