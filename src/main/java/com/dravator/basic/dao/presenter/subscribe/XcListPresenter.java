/*
 * Presenter for a list loaded by XcLiveLogic. requestXcList sends the params with that logic
 * class, and errors go to the view unchanged. A successful reply whose logic name matches
 * XcLiveLogic is cast to XcLiveBean and handed to handleXcList.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.XcLiveLogic;
import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.XcWrapper;

public class XcListPresenter extends BasePresenter<XcWrapper.View> implements XcWrapper.Presenter {
    public XcListPresenter(Context context, XcWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestXcList(XcLiveListParams listParams) {
        request(listParams,XcLiveLogic.class);
    }

    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        mView.handleError(_success, logicName, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P extra) {
        // Uses the inherited equalClass to compare the reply's logic name with XcLiveLogic; any
        // other reply is ignored.
        if(equalClass(requestLogic, XcLiveLogic.class)){
            mView.handleXcList((XcLiveBean) result);
        }
    }
}
