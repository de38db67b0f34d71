/*
 * Presenter for the link list that loads subscribed media and currently online fans, each through
 * its own logic class passed to the inherited request method. Successful replies return through
 * handleSuccessReply and are routed by logic class name to the view callback typed for that list.
 * Errors pass straight through to the view.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.OnlineFansLogic;
import com.dravator.basic.dao.logic.allive.SubscribeMediaLogic;
import com.dravator.basic.dao.model.params.allive.OnlineFansParams;
import com.dravator.basic.dao.model.params.allive.SubscribeMediaParams;
import com.dravator.basic.dao.model.response.allive.OnlineFansResponse;
import com.dravator.basic.dao.model.response.allive.SubscribeMediaListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.LinkListWrapper;

public class LinkListPresenter extends BasePresenter<LinkListWrapper.View> implements LinkListWrapper.Presenter {
    public LinkListPresenter(Context mContext, LinkListWrapper.View mView) {
        super(mContext, mView);
    }


    @Override
    public void getSubscribeMedia(SubscribeMediaParams params) {
        // Its reply is delivered to handleSubscribeMedia as a SubscribeMediaListResponse.
        request(params, SubscribeMediaLogic.class);
    }

    @Override
    public void getOnlineFans(OnlineFansParams params) {
        // Its reply is delivered to handleOnlineFans as an OnlineFansResponse.
        request(params, OnlineFansLogic.class);
    }


    @Override
    public void handleError(boolean isDialog, String TAG, int errorCode, String errorInfo) {
        mView.handleError(isDialog, TAG, errorCode, errorInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String requestLogic, T result, P param) {
        // The cast in each branch must match the response the logic produces, or a
        // ClassCastException is thrown here. A null requestLogic matches neither branch.
        if (SubscribeMediaLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleSubscribeMedia((SubscribeMediaListResponse) result);
        } else if (OnlineFansLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleOnlineFans((OnlineFansResponse) result);
        }
    }
}
