/*
 * Presenter for a live session screen that fetches push URLs, ends the cast, joins and enters PK,
 * and cancels a member kick. Each public action hands its params to the inherited request method
 * along with one logic class. Replies come back through handleSuccessReply, which picks the view
 * callback by comparing the reported logic name with each class's fully qualified name. Errors
 * skip that dispatch and go straight to the view held as mView.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.CancelKickMemberLogic;
import com.dravator.basic.dao.logic.allive.FansJoinAVRoomInfoLogic;
import com.dravator.basic.dao.logic.allive.GetLivePushUrlLogic;
import com.dravator.basic.dao.logic.allive.PKIntoLogic;
import com.dravator.basic.dao.logic.user.FinishCastLogic;
import com.dravator.basic.dao.model.params.allive.FansJoinAVRoomParams;
import com.dravator.basic.dao.model.params.allive.KickMemberParams;
import com.dravator.basic.dao.model.params.allive.LiveDetailParams;
import com.dravator.basic.dao.model.params.allive.PKIntoParams;
import com.dravator.basic.dao.model.params.user.FinishCastParams;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.AlLiveWrapper;

public class AliLivePresenter extends BasePresenter<AlLiveWrapper.View> implements AlLiveWrapper.Presenter {

    public AliLivePresenter(Context mContext, AlLiveWrapper.View mView) {
        super(mContext, mView);
    }


    @Override
    public void stopCast(FinishCastParams params) {
        // The reply from FinishCastLogic reaches the view through handleStopCastResult as a
        // CommonResponse.
        request(params, FinishCastLogic.class);
    }

    @Override
    public void pkInto(PKIntoParams pkIntoParams) {
        request(pkIntoParams, PKIntoLogic.class);
    }

    @Override
    public void fansJoinAVRoom(FansJoinAVRoomParams params) {
        request(params, FansJoinAVRoomInfoLogic.class);
    }

    @Override
    public void cancelKickMember(KickMemberParams params) {
        request(params, CancelKickMemberLogic.class);
    }

    @Override
    public void handleError(boolean isDialog, String TAG, int errorCode, String errorInfo) {
        // Errors pass through unchanged, and the view decides from isDialog how to show them.
        mView.handleError(isDialog, TAG, errorCode, errorInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String requestLogic, T result, P param) {
        // TextUtils.equals does an exact match and accepts a null requestLogic. The last branch
        // uses equalsIgnoreCase on the class name, which also returns false for null. A reply
        // whose name matches no branch produces no callback.
        if (TextUtils.equals(requestLogic, FinishCastLogic.class.getName())) {
            mView.handleStopCastResult((CommonResponse) result);
        } else if (TextUtils.equals(requestLogic, GetLivePushUrlLogic.class.getName())) {
            mView.handlePushUrl((CreateLiveResponse) result);
        } else if (TextUtils.equals(requestLogic, FansJoinAVRoomInfoLogic.class.getName())) {
            // Only the fact of success reaches the view; neither result nor param is passed on.
            mView.handleFansJoinAVRoom();
        } else if (CancelKickMemberLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleCancelKickMember((CommonResponse) result);

        }
    }

    @Override
    public void getPushUrl(LiveDetailParams params) {
        // Its reply is cast to CreateLiveResponse and sent to handlePushUrl.
        request(params, GetLivePushUrlLogic.class);
    }
}
