/*
 * Presenter for the pushing side of a live broadcast that posts comments, ends the live session
 * and loads live details. It uses logic classes from the news and txlive packages as well as the
 * allive one. Each action sends its params through the inherited request method.
 * handleSuccessReply matches the reported logic name, ignoring case, against each class name and
 * forwards the cast result to the matching view callback. Errors go straight to the view.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.FinishLivelLogic;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.txlive.GetLiveDetailLogic;
import com.dravator.basic.dao.model.params.allive.FinishLiveParams;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveDetailParams;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.AlLivePushWrapper;

public class LivePushPresenter extends BasePresenter<AlLivePushWrapper.View> implements AlLivePushWrapper.Presenter {

    public LivePushPresenter(Context mContext, AlLivePushWrapper.View mView) {
        super(mContext, mView);
    }

    @Override
    public void sentMessage(AddCommentParams addCommentParams) {
        // Comments go through AddCommentLogic, and the reply reaches handleSentMessage as a
        // CommonResponse.
        request(addCommentParams, AddCommentLogic.class);
    }

    @Override
    public void finishLive(FinishLiveParams params) {
        // Its reply is forwarded to handleFinishLive as a CommonResponse.
        request(params, FinishLivelLogic.class);
    }

    @Override
    public void getTxLiveInfo(GetLiveDetailParams params) {
        // GetLiveDetailLogic's reply reaches handleLiveDetail as a LiveDetailResponse.
        request(params, GetLiveDetailLogic.class);
    }

    @Override
    public void handleError(boolean isDialog, String TAG, int errorCode, String errorInfo) {
        mView.handleError(isDialog, TAG, errorCode, errorInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String requestLogic, T result, P param) {
        // Branch order decides the callback: only the first matching name runs, and a null
        // requestLogic matches none.
        if (AddCommentLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleSentMessage((CommonResponse) result);
        } else if (FinishLivelLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleFinishLive((CommonResponse) result);
        } else if (GetLiveDetailLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleLiveDetail((LiveDetailResponse) result);
        } else if (GetLiveDetailLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleLiveDetail((LiveDetailResponse) result);
        }
    }
}
