/*
 * The view uploads pictures, videos and material records through the presenter, and for video it
 * also sends a separate callback request. Each of the four calls has its own result method on the
 * view. The view side declares success results only.
 */
package com.dravator.basic.dao.wrapper.material;

import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadPictureParams;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.params.material.UploadVideoParams;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the MaterialUpload screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface MaterialUploadWrapper {
    interface Presenter extends IBasePresenter {
        void uploadPicture(UploadPictureParams params);
        void uploadMaterial(UploadMaterialParams params);
        void uploadVideo(UploadVideoParams params);
        /**
         * Its answer reaches the view through handleVideoCallback, not through a method named like
         * the other upload successes.
         */
        void uploadVideoCallback(UploadVideoCallbackParams params);
    }

    interface View extends IBaseView<Presenter> {
        void uploadPictureSuccess(UploadPictureResponse uploadPictureResponse);
        void uploadVideoSuccess(UploadVideoResponse uploadVideoResponse);
        void handleVideoCallback(UploadVideoCallbackResponse callbackResponse);
        /**
         * Material upload returns the generic CommonResponse2 instead of a dedicated response
         * type.
         */
        void uploadMaterialSuccess(CommonResponse2 commonResponse2);
    }
}
