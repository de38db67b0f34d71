/*
 * Sends requestVodNoCategoryList to the Rft manager with the common params cast to
 * ChoiceListParams. The request is wrapped in a CallbackTask for ChoiceListResult that reports to
 * defaultCallBack.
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

public class RequestVodNoCategoryListLogic extends BaseLogic {
	/**
	 * Set once per instance, after the BaseLogic constructor finishes. A mismatched params type
	 * fails here with ClassCastException during construction.
	 */
	private ChoiceListParams params = (ChoiceListParams) getCommonParams();

	/**
	 * Messenger-based constructor; only subclasses and this package can use it, while the
	 * RemoteCallbackList constructor below is public.
	 */
	protected RequestVodNoCategoryListLogic(Context context, Messenger callback,
                                            Bundle commonActionData) {
		super(context, callback, commonActionData);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<ChoiceListResult>(defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getRftManager().requestVodNoCategoryList(params);
			}
		});
	}

	public RequestVodNoCategoryListLogic(Context context, RemoteCallbackList remoteCallbackList,
                                         Bundle commonActionData) {
		super(context, remoteCallbackList, commonActionData);
	}
}
