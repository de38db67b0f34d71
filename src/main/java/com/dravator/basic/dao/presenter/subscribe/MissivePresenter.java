/*
 * Fetches a missive url, uploads a missive and opens the camera for a photo, passing each
 * successful reply's url to the view. Both network replies are read as GetMissiveUrlResponse, and
 * only their url is forwarded. Errors reach the view unchanged with the logic name.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.GetMissiveUrlLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMissiveLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MissiveUrlWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;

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
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, GetMissiveUrlLogic.class)) {
            // Only the url is handed on, so any other field of the reply is dropped here.
            mView.handleMissiveUrl(((GetMissiveUrlResponse) response).getUrl());
        } else if (equalClass(logic, UploadMissiveLogic.class)) {
            // The upload reply is cast to the same GetMissiveUrlResponse type as the url request.
            mView.handleUpLoadMissive(((GetMissiveUrlResponse) response).getUrl());
        }
    }

    @Override
    public void requestMissiveUrl(CommonParams newCommonParams) {
        request(newCommonParams, GetMissiveUrlLogic.class);
    }

    @Override
    public void uploadMissive(UploadMissiveParams uploadMissiveParams) {
        request(uploadMissiveParams, UploadMissiveLogic.class);
    }

    /**
     * Opens the picture library's camera limited to images. arg1 is the request code given to
     * forResult, so the activity's result handling must check the same number.
     */
    @Override
    public void openCamera(Activity activity, int arg1) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).forResult(arg1);
    }
}
