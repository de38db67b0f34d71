/*
 * Fetches the detail entries of a live broadcast as a LiveReportListResult. It passes the
 * LiveReportParams cast from BaseLogic's common parameters to
 * ContentDataManager.getLiveReportList, inside a CallbackTask built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;

/**
 * 获取直播详情列表的接口类
 * 
 */
public class RequestLiveReportListLogic extends BaseLogic {

	/**
	 * Null if getCommonParams() returns null, since the cast lets null through, and
	 * getLiveReportList then receives null.
	 */
	private LiveReportParams params;

	protected RequestLiveReportListLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		params = (LiveReportParams) getCommonParams();
	}

	public RequestLiveReportListLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		params = (LiveReportParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<LiveReportListResult>(defaultCallBack) {
			@Override
			public Object call() {
				// The list returned by getLiveReportList becomes call()'s result.
				return ContentDataManager.getInstance(context).getLiveReportList(params);
			}
		});
	}
}
