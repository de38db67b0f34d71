package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.SubscribeActivityLogic;
import com.dravator.basic.dao.model.params.subscribe.SubscribeActivityParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.JiaXiuMediaNewsWrapper;

/**
 * Sends each request of the JiaXiuMediaNews screen to its logic and hands the replies to the view.
 */
public class JiaXiuMediaNewsPresenter extends BasePresenter<JiaXiuMediaNewsWrapper.View> implements JiaXiuMediaNewsWrapper.Presenter {

    public JiaXiuMediaNewsPresenter(Context context, JiaXiuMediaNewsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    public void requestMediaNewsByCode(String code, int page) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void requestAttentionNewsList(String code, int page) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void requestDelSubscribe(String mediaId) {
        SubscribeActivityParams requestParams = new SubscribeActivityParams();
        requestParams.setMediaId(mediaId);
        request(requestParams, SubscribeActivityLogic.class);
    }

    @Override
    public void requestAddSubscribe(String mediaId) {
        SubscribeActivityParams requestParams = new SubscribeActivityParams();
        requestParams.setMediaId(mediaId);
        request(requestParams, SubscribeActivityLogic.class);
    }
}
