/*
 * Sends the material upload screen's four uploads, namely picture, material, video and a video
 * callback, to their logic classes through request. Each successful reply is routed back to the
 * matching view method. Each public method pairs one params type with one logic class, and
 * handleSuccessReply undoes that pairing with an else-if chain bound to BaseResponse2. The view's
 * methods decide what follows each reply; nothing here chains one upload to the next.
 */
package com.dravator.basic.dao.presenter.material;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.logic.material.UploadMaterialLogic;
import com.dravator.basic.dao.logic.material.UploadPictureLogic;
import com.dravator.basic.dao.logic.material.UploadVideoCallbackLogic;
import com.dravator.basic.dao.logic.material.UploadVideoLogic;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadPictureParams;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.params.material.UploadVideoParams;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.material.MaterialUploadWrapper;

/**
 * Sends each request of the MaterialUpload screen to its logic and hands the replies to the view.
 */
public class MaterialUploadPresenter extends BasePresenter<MaterialUploadWrapper.View> implements MaterialUploadWrapper.Presenter {

    public MaterialUploadPresenter(Context context, MaterialUploadWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Failures from any of the four uploads reach the view unchanged, tagged with the logic
        // name so the view can tell which one failed.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Exactly one branch runs per reply, and unknown logic names are ignored. Each cast
        // assumes the paired logic replies with that type; otherwise ClassCastException is thrown.
        if (equalClass(logic, UploadPictureLogic.class)) {
            mView.uploadPictureSuccess((UploadPictureResponse) response);
        } else if (equalClass(logic, UploadMaterialLogic.class)) {
            // The material upload reply is a plain CommonResponse2 with no upload-specific type.
            mView.uploadMaterialSuccess((CommonResponse2) response);
        } else if (equalClass(logic, UploadVideoLogic.class)) {
            mView.uploadVideoSuccess((UploadVideoResponse) response);
        } else if (equalClass(logic, UploadVideoCallbackLogic.class)) {
            mView.handleVideoCallback((UploadVideoCallbackResponse) response);
        }
    }

    @Override
    public void uploadPicture(UploadPictureParams params) {
        request(params, UploadPictureLogic.class);
    }

    @Override
    public void uploadMaterial(UploadMaterialParams params) {
        request(params, UploadMaterialLogic.class);
    }

    @Override
    public void uploadVideo(UploadVideoParams params) {
        request(params, UploadVideoLogic.class);
    }

    @Override
    public void uploadVideoCallback(UploadVideoCallbackParams params) {
        request(params, UploadVideoCallbackLogic.class);
    }
}
