/*
 * Splash screen presenter. It requests the splash ad and the server subscription through the
 * service, hands ad results to the view and passes all errors on to it.
 */
package com.dravator.basic.dao.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestServerSubscribeLogic;
import com.dravator.basic.dao.logic.main.RequestSplashADLogic;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.wrapper.main.SplashWrapper;

/**
 * 闪屏
 */
public class SplashPresenter extends BasePresenter<SplashWrapper.View> implements SplashWrapper.Presenter
{


	public SplashPresenter(Context context, SplashWrapper.View mView)
	{
		super(context, mView);
	}

	@Override
	public void handleError(boolean isConnected, String logicName, int errCode, String errorMsg)
	{
		mView.handleError(isConnected, logicName, errCode, errorMsg);
	}

	@Override
	protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P params)
	{
		// Only splash ad replies reach the view; the bean is cast to SplashADResult. Subscription
		// replies get only the base class handling.
		if (RequestSplashADLogic.class.getName().equals(requestLogic))
		{
			SplashADResult response = (SplashADResult) result;
			mView.handleAppAd(response);
		}
	}

	@Override
	public void requestAppAd()
	{
		Bundle data = new Bundle();
		data.putString("request_logic", RequestSplashADLogic.class.getName());
		// A default-constructed param is stored under the same key that request(param, logic)
		// would use.
		RequestSplashADParam param = new RequestSplashADParam();
		data.putParcelable("logic_param_key", param);
		requestData(data);
	}

	@Override
	public void requestServerSubscribe(CommonParams param)
	{
		// Goes through request(P, Class), which stores the param under "logic_param_key".
		request(param, RequestServerSubscribeLogic.class);
	}
}
