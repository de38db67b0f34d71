/*
 * Guide screen presenter that ignores errors and leaves successes to the base hooks.
 */
package com.dravator.basic.dao.presenter;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.wrapper.main.GuideWrapper;

public class GuidePresenter extends BasePresenter<GuideWrapper.View> implements GuideWrapper.Presenter
{


	public GuidePresenter(Context context, GuideWrapper.View mView)
	{
		super(context, mView);
	}

	@Override
	public void handleError(boolean isConnected, String logicName, int errCode, String errorMsg)
	{
	}

	@Override
	protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P params)
	{
		// Forwards to the Parcelable overload, which does nothing by default.
		super.handleSuccessReply(requestLogic, result, params);

	}
}
