/*
 * Backs a screen that loads an area list, uploads an icon, sends an auth code and opens an image
 * picker. The three network calls go through request() with their logic classes and come back
 * through handleSuccessReply. That method casts each response and calls the matching view method.
 * The picker sends no request, so its result does not pass through handleSuccessReply. Errors
 * reach the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.GetAreaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.UploadMediaIconUrlResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;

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
        // There are three branches for the three logic classes; openPictureSelector has no branch
        // because it sends no request.
        if (equalClass(logic, GetAreaLogic.class)) {
            mView.handleGetArea((AreaListBean) response);
        } else if (equalClass(logic, MediaSendAuthCodeLogic.class)) {
            mView.handleSendAuthCode((CommonResponse) response);
        } else if (equalClass(logic, UploadMediaIconUrlLogic.class)) {
            // Only the URL string of the upload reply reaches the view; the rest of the
            // UploadMediaIconUrlResponse is dropped.
            mView.handleUploadMediaIcon(((UploadMediaIconUrlResponse) response).getUrl());
        }
    }

    @Override
    public void getArea() {
        // The area request carries no params, so request() is called with the logic class alone.
        request(GetAreaLogic.class);
    }

    @Override
    public void requestUploadMediaIcon(UploadMissiveParams params) {
        // The icon upload takes UploadMissiveParams, and its reply returns only a URL to the view
        // through handleUploadMediaIcon.
        request(params, UploadMediaIconUrlLogic.class);
    }

    @Override
    public void openPictureSelector(Activity activity, int arg1) {
        // One compressed image; the view reads it in onActivityResult under the request code arg1.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(1)
                .isCamera(true)
                .compress(true)
                .forResult(arg1);
    }

    /**
     * The reply is a plain CommonResponse, handed whole to handleSendAuthCode.
     */
    @Override
    public void requestSendAuthCode(MediaSendAuthCodeParams mediaSendAuthCodeParams) {
        request(mediaSendAuthCodeParams, MediaSendAuthCodeLogic.class);
    }
}
