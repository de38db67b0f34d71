/*
 * Requests the choice list from the RTF data source's requestChoiceList, with ChoiceListParams
 * taken from the Bundle. Construction only unpacks parameters. Nothing is fetched until
 * invokeLogic submits the task and that task's call() runs.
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
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;

public class RequestChoiceListLogic extends BaseLogic {
	private ChoiceListParams params;

	protected RequestChoiceListLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (ChoiceListParams) getCommonParams();
	}

	public RequestChoiceListLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (ChoiceListParams) getCommonParams();
	}

	public void invokeLogic() {

		fireConcurrenceTask(new CallbackTask<ChoiceListResult>(defaultCallBack) {

			@Override
			public Object call() {
				// ContentDataManager.getInstance receives the context in scope on every run, so
				// the lookup happens inside the task, not at construction.
				return ContentDataManager.getInstance(context).getRtfDataSource().requestChoiceList(params);
			}
		});
	}

}
