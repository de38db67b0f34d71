/*
 * Fetches the detail of a cloud column as an EntryDetailResult. Either constructor casts
 * BaseLogic's common parameters to EntryDetailParams, and invokeLogic runs
 * ContentDataManager.getEntryDetail with them in a CallbackTask built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;

/**
 * 获取云端栏目详情的接口类
 * 
 */
public class RequestEntryDetailLogic extends BaseLogic {

	private EntryDetailParams params;

	protected RequestEntryDetailLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		// A null from getCommonParams() passes the cast and is handed to getEntryDetail unchanged.
		params = (EntryDetailParams) getCommonParams();
	}

	public RequestEntryDetailLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		params = (EntryDetailParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<EntryDetailResult>(defaultCallBack) {
			@Override
			public Object call() {
				// Whatever getEntryDetail returns becomes call()'s result.
				return ContentDataManager.getInstance(context).getEntryDetail(
						params);
			}
		});
	}
}
