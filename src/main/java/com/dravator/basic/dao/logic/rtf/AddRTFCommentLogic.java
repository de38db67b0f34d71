/*
 * Submits a comment through the RTF data source's addRtfComment, using parameters unpacked from a
 * Bundle. The two constructors differ only in what they hand the base class, a Messenger or a
 * RemoteCallbackList. Both cast the common parameters to AddRTFCommandParams.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;

public class AddRTFCommentLogic extends BaseLogic {
	private AddRTFCommandParams params;

	protected AddRTFCommentLogic(Context context, Messenger mmsOutMsgr,
			Bundle param) {
		super(context, mmsOutMsgr, param);
		this.params = (AddRTFCommandParams) getCommonParams();
	}

	public AddRTFCommentLogic(Context context,
			RemoteCallbackList callBackList,
			Bundle param) {
		super(context, callBackList, param);
		this.params = (AddRTFCommandParams) getCommonParams();
	}

	public void invokeLogic() {

		fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {

			@Override
			public Object call() {
				// The data source is looked up from ContentDataManager each time the task runs,
				// and params is read at that moment rather than when invokeLogic submitted the
				// task.
				return ContentDataManager.getInstance(context).getRtfDataSource().addRtfComment(params);
			}
		});
	}

}
