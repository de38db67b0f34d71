/*
 * Requests the VOD category list from the RTF data source's requestVodCategoryList. It takes
 * ChoiceListParams, the same class as the choice-list request, and declares VodProgramBaseResult
 * as the task's result type.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;

public class RequestVodCategoryListLogic extends BaseLogic {
	private ChoiceListParams params;

	protected RequestVodCategoryListLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (ChoiceListParams) getCommonParams();
	}

	public RequestVodCategoryListLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (ChoiceListParams) getCommonParams();
	}

	/**
	 * params goes to requestVodCategoryList exactly as cast, null included, when the submitted
	 * task runs.
	 */
	public void invokeLogic() {

		fireConcurrenceTask(new CallbackTask<VodProgramBaseResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRtfDataSource().requestVodCategoryList(params);
			}
		});
	}

}
