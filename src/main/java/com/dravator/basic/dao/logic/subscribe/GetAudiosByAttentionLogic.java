/*
 * Wraps the follow manager's getAudiosByAttention in a CallbackTask typed to NewsContentResult and
 * fires it, passing the parameters obtained from the base class.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class GetAudiosByAttentionLogic extends BaseLogic {
	/**
	 * Field initializers run only after BaseLogic's constructor returns, so getCommonParams() is
	 * called at that point; an object of another type fails this cast with ClassCastException
	 * while the logic is being built.
	 */
	private GetAudiosByAttentionParams params = (GetAudiosByAttentionParams) getCommonParams();

	protected GetAudiosByAttentionLogic(Context context, Messenger callBack,
			Bundle param) {
		super(context, callBack, param);
	}

	public GetAudiosByAttentionLogic(Context context,
			RemoteCallbackList remoteCallBackList, Bundle param) {
		super(context, remoteCallBackList, param);
	}

	@Override
	public void invokeLogic() {
		CallbackTask<NewsContentResult> task = new CallbackTask<NewsContentResult>(
				defaultCallBack) {

			@Override
			public Object call() {
				return ContentDataManager.getInstance(context)
						.getFollowManager().getAudiosByAttention(params);
			}

		};
		fireConcurrenceTask(task);
	}

}
