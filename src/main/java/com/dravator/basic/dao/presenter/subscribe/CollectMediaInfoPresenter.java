package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;

/**
 * Sends each request of the CollectMediaInfo screen to its logic and hands the replies to the view.
 */
public class CollectMediaInfoPresenter extends BasePresenter<CollectMediaInfoWrapper.View> implements CollectMediaInfoWrapper.Presenter {

    public CollectMediaInfoPresenter(Context context, CollectMediaInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, MediaSendAuthCodeLogic.class)) {
            mView.handleSendAuthCode((CommonResponse) response);
        }
    }

    @Override
    public void getArea() {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void requestUploadMediaIcon(UploadMissiveParams params) {
        request(params, UploadMediaIconUrlLogic.class);
    }

    @Override
    public void openPictureSelector(Activity activity, int arg1) {
        // Screen-side step with no request behind it; the view does the UI work.
    }

    @Override
    public void requestSendAuthCode(MediaSendAuthCodeParams mediaSendAuthCodeParams) {
        request(mediaSendAuthCodeParams, MediaSendAuthCodeLogic.class);
    }
}
