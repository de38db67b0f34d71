/*
 * Sends a ContentDataManager.getReportList query as a queued task. It uses ReportParams and
 * LiveReportListResult, which come from the live model packages even though this class sits in the
 * news package.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.live.ReportParams;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;

public class RequestReportListLogic extends BaseLogic {
	private ReportParams params;

	public RequestReportListLogic(Context context,
			RemoteCallbackList handle, Bundle bundle) {
		super(context, handle, bundle);
		// The cast runs right after super(...). Params of another type throw ClassCastException
		// during construction.
		params = (ReportParams) getCommonParams();
	}

	/**
	 * Messenger-based constructor with identical params handling.
	 */
	protected RequestReportListLogic(Context context, Messenger handle,
			Bundle handleBundle) {
		super(context, handle, handleBundle);
		params = (ReportParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		// The type argument names LiveReportListResult, but call() returns Object, so the compiler
		// does not enforce that type.
		fireConcurrenceTask(new CallbackTask<LiveReportListResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getReportList(params);
			}
		});
	}

}
