/*
 * Declares the publishing flow of a pai item: creating it, uploading media, setting the OSS
 * config, publishing it and uploading a shot to an activity, with six View callbacks for the
 * results. Requests return void, so each result, or a failure through handleError, reaches the
 * view later.
 */
package com.dravator.basic.dao.wrapper.alrecord;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PublishPaipai screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PublishPaipaiWrapper {
    interface Presenter extends IBasePresenter {
        void creatALPaipai(CreatALPaipaiParams params);
        /**
         * mediaUpload and mediaUploadFile take the same UploadFileParams, so the caller picks the
         * upload path by the method it calls, not by the params.
         */
        void mediaUpload(UploadFileParams params);
        void mediaUploadFile(UploadFileParams params);
        void publishPaiPai(PublishPaipaiParams params);
        /**
         * Takes two plain strings, a file name and a channel type, rather than a params object.
         */
        void setOSSConfig(String fileName, String channelType);
        void uploadShotToActivity(UploadMaterialParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleCreatALPaipai(CreatPaipaiResponse response);
        void handleUploadShot(CommonResponse2 response);
        void handleMediaConfigResult(MediaUploadResponse mediaUploadResponse);
        void handleMediaUploadFile(InputFileResponse response);
        void handleOSSConfigResult(OSSConfigBean ossConfigBean);
        void handlePublishPaiPai(CommonResponse response);
    }
}
