package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.GetMissiveUrlLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMissiveLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MissiveUrlWrapper;

/**
 * Sends each request of the MissiveUrl screen to its logic and hands the replies to the view.
 */
public class MissivePresenter extends BasePresenter<MissiveUrlWrapper.View> implements MissiveUrlWrapper.Presenter {

    public MissivePresenter(Context context, MissiveUrlWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    public void requestMissiveUrl(CommonParams newCommonParams) {
        request(newCommonParams, GetMissiveUrlLogic.class);
    }

    @Override
    public void uploadMissive(UploadMissiveParams uploadMissiveParams) {
        request(uploadMissiveParams, UploadMissiveLogic.class);
    }

    @Override
    public void openCamera(Activity activity, int arg1) {
        // Screen-side step with no request behind it; the view does the UI work.
    }
}
