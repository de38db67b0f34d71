/*
 * Presenter for the messaging side of a live room. It fetches a user signature and a messaging
 * server address, sends comments, and loads summary info for a finished live session. Each action
 * hands its params to one logic class through the inherited request method. Successful replies
 * return through handleSuccessReply, which picks the view callback by class name and casts the
 * result to the type that callback expects. Errors skip the dispatch and go directly to the view.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.GetImAddrLogic;
import com.dravator.basic.dao.logic.allive.GetLiveInfoLogic;
import com.dravator.basic.dao.logic.allive.GetUserSigLogic;
import com.dravator.basic.dao.logic.allive.SendCommentLogic;
import com.dravator.basic.dao.model.params.allive.AlLiveGetUserSigParams;
import com.dravator.basic.dao.model.params.allive.FinishLiveParams;
import com.dravator.basic.dao.model.params.allive.GetImAddrParams;
import com.dravator.basic.dao.model.params.allive.SendCommentParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveFinishResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveUserSigBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ImWrapper;

public class ImPresenter extends BasePresenter<ImWrapper.View> implements ImWrapper.Presenter {
    public ImPresenter(Context mContext, ImWrapper.View mView) {
        super(mContext, mView);
    }

    @Override
    public void getUserSig(AlLiveGetUserSigParams params) {

        // Its result comes back as an AlLiveUserSigBean through handleGetUserSig.
        request(params, GetUserSigLogic.class);
    }

    @Override
    public void sendMessage(SendCommentParams sendMessageBean) {
        // Comments go through SendCommentLogic, and the reply reaches handleSendMessage as a
        // CommonResponse.
        request(sendMessageBean, SendCommentLogic.class);
    }

    @Override
    public void getIMRequestAddr(GetImAddrParams params) {
        request(params, GetImAddrLogic.class);
    }

    @Override
    public void finishLiveInfo(FinishLiveParams params) {
        // The logic used here is GetLiveInfoLogic, and its reply is delivered to
        // handFinishLiveInfo as an ALLiveFinishResponse.
        request(params, GetLiveInfoLogic.class);
    }


    @Override
    public void handleError(boolean isDialog, String TAG, int errorCode, String errorInfo) {
        mView.handleError(isDialog, TAG, errorCode, errorInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String requestLogic, T result, P param) {
        // Branches are tested in order with case-insensitive name matching. Each logic name
        // appears once, so at most one callback runs per reply, and an unmatched or null name runs
        // none.
        if (GetUserSigLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleGetUserSig((AlLiveUserSigBean) result);
        } else if (GetImAddrLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleGetIMRequestAddr((ALImAddrResponse) result);
        } else if (SendCommentLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleSendMessage((CommonResponse) result);
        } else if (GetLiveInfoLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handFinishLiveInfo((ALLiveFinishResponse) result);
        }

    }
}
