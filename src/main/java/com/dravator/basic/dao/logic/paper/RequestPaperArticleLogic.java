/*
 * Loads a paper article. The constructors cast the base class's common parameters to
 * PaperArticleInfoParams, and invokeLogic queues a task whose call() passes them to
 * ContentDataManager.getPaperArticle and returns the result. Callers reach it through either a
 * Messenger or a RemoteCallbackList.
 */
package com.dravator.basic.dao.logic.paper;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.paper.PaperArticleInfoParams;
import com.dravator.basic.dao.model.response.paper.PaperArticleResult;

public class RequestPaperArticleLogic extends BaseLogic {
	private PaperArticleInfoParams params;

	protected RequestPaperArticleLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		// A parameters object of another type throws ClassCastException here; a null passes the
		// cast and reaches getPaperArticle as null.
		this.params = (PaperArticleInfoParams)getCommonParams();
	}

	public RequestPaperArticleLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
		super(context, remoteCallbackList, params);
		this.params = (PaperArticleInfoParams)getCommonParams();
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallbackTask<PaperArticleResult>(defaultCallBack ) {
			
			@Override
			public Object call() {
				return ContentDataManager.getInstance(context).getPaperArticle(params);
			}
		});
	}
}
