/*
 * Presenter for starting a broadcast that uploads a cover file and creates the live session. Each
 * action sends its params to a dedicated logic class through the inherited request method.
 * Successful replies are dispatched by logic class name to the matching view callback, with the
 * result cast to the response type that callback takes. Errors are forwarded unchanged to the
 * view.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.CreatLiveLogic;
import com.dravator.basic.dao.logic.allive.UploadFileLogic;
import com.dravator.basic.dao.model.params.allive.CreatLiveParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.BeginLiveWrapper;

public class BeginLivePresenter extends BasePresenter<BeginLiveWrapper.View> implements BeginLiveWrapper.Presenter {

    public BeginLivePresenter(Context mContext, BeginLiveWrapper.View mView) {
        super(mContext, mView);
    }

    @Override
    public void uploadCover(UploadFileParams params) {
        // Its reply arrives as an InputFileResponse through handleUploadCover.
        request(params, UploadFileLogic.class);
    }

    @Override
    public void creatLive(CreatLiveParams params) {
        // Its reply arrives as a CreateLiveResponse through handleCreatLive.
        request(params, CreatLiveLogic.class);
    }

    @Override
    public void handleError(boolean isDialog, String TAG, int errorCode, String errorInfo) {
        mView.handleError(isDialog, TAG, errorCode, errorInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String requestLogic, T result, P param) {
        // Names are compared without regard to case, so a null requestLogic matches nothing and no
        // view callback fires.
        if (UploadFileLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleUploadCover((InputFileResponse) result);
        } else if (CreatLiveLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleCreatLive((CreateLiveResponse) result);
        } else if (CreatLiveLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            mView.handleCreatLive((CreateLiveResponse) result);
        }
    }
}
