/*
 * Fetches the list of cloud columns as a CloudEntryListResult. It passes the CloudEntryListParams
 * cast from BaseLogic's common parameters to ContentDataManager.getCloudEntryList, inside a
 * CallbackTask built on defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;

/**
 * 获取云端栏目列表的接口类
 * 
 */
public class RequestEntryListLogic extends BaseLogic {

	private CloudEntryListParams params;

	/**
	 * The two constructors differ only in the channel handed to BaseLogic, a Messenger here or a
	 * RemoteCallbackList below, and set up params the same way.
	 */
	protected RequestEntryListLogic(Context context, Messenger messager,
			Bundle param) {
		super(context, messager, param);
		params = (CloudEntryListParams) getCommonParams();
	}

	public RequestEntryListLogic(Context context,
			RemoteCallbackList remoteCallbackList, Bundle param) {
		super(context, remoteCallbackList, param);
		params = (CloudEntryListParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<CloudEntryListResult>(defaultCallBack) {
			@Override
			public Object call() {
				// params is read at call time.
				return ContentDataManager.getInstance(context).getCloudEntryList(params);
			}
		});
	}
}
