/*
 * Drives the publishing of a pai. It requests the storage upload config, uploads local files
 * through one of two uploader singletons, and sends the create, media, publish and shot requests
 * through the base class's request. Replies return through two handleSuccessReply overloads, one
 * for BaseResponse types and one for BaseResponse2. Each overload matches the logic string against
 * a logic class name and hands the cast response to its own view callback. Failures reach the view
 * through handleError unchanged.
 */
package com.dravator.basic.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.logic.material.UploadShotToActivityLogic;
import com.dravator.basic.dao.logic.record.CreatALPaipaiLogic;
import com.dravator.basic.dao.logic.record.MediaLoadLogic;
import com.dravator.basic.dao.logic.record.MediaUploadFileLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.OSSConfigLogic;
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.subscribe.OSSConfigParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.oss.CosUploader;
import com.dravator.basic.dao.oss.OssUploader;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.OnUploadListener;
import com.dravator.basic.dao.wrapper.alrecord.PublishPaipaiWrapper;

public class PublishPaipaiPresenter extends BasePresenter<PublishPaipaiWrapper.View> implements PublishPaipaiWrapper.Presenter {

    public PublishPaipaiPresenter(Context context, PublishPaipaiWrapper.View view) {
        super(context, view);
    }

    @Override
    public void creatALPaipai(CreatALPaipaiParams params) {
        request(params, CreatALPaipaiLogic.class);
    }

    @Override
    public void mediaUpload(UploadFileParams params) {
        // mediaUpload and mediaUploadFile take the same parameter type but run different logics.
        // Their replies arrive at different view callbacks: handleMediaConfigResult and
        // handleMediaUploadFile.
        request(params, MediaLoadLogic.class);
    }

    @Override
    public void mediaUploadFile(UploadFileParams params) {
        request(params, MediaUploadFileLogic.class);
    }

    @Override
    public void publishPaiPai(PublishPaipaiParams params) {
        request(params, PublishPaiPaiLogic.class);
    }

    /**
     * Starts the upload directly rather than through request, so its result comes back through
     * onUploadListener and not through handleSuccessReply. A channelType of 1 selects OssUploader,
     * which keeps the config on the singleton and receives index. Any other value, such as 2,
     * selects CosUploader, which gets the config with each call and is not given index.
     */
    public void setUpLoadImg(OSSConfigBean config, int index, String uploadLocalFileName, String uploadFileName, OnUploadListener onUploadListener, int channelType) {
        if (channelType == 1) {
            OssUploader.getInstance().setConfig(config).upload(context, index, uploadLocalFileName, uploadFileName, onUploadListener);
        } else {
            CosUploader.getInstance().upload(context, config , uploadLocalFileName, uploadFileName,  onUploadListener);
        }
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
         if (MediaUploadFileLogic.class.getName().equals(logic)) {
            mView.handleMediaUploadFile((InputFileResponse) response);
        }
        else if (CreatALPaipaiLogic.class.getName().equals(logic)) {
             mView.handleCreatALPaipai((CreatPaipaiResponse) response);
        }
        else if (PublishPaiPaiLogic.class.getName().equals(logic)) {
            mView.handlePublishPaiPai((CommonResponse) response);
        } else if (OSSConfigLogic.class.getName().equals(logic)) {
            mView.handleOSSConfigResult((OSSConfigBean) response);
        }
        else if (MediaLoadLogic.class.getName().equals(logic)){
             mView.handleMediaConfigResult((MediaUploadResponse) response);
         }
    }

    @Override
    public void handleError(boolean tryError, String logic, int responseCode, String response) {
        mView.handleError(tryError, logic, responseCode, response);
    }

    @Override
    public void setOSSConfig(String fileName, String channelType) {
        // Here the channel type is a String, while setUpLoadImg takes an int. This request yields
        // an OSSConfigBean, which handleOSSConfigResult delivers and which is the config type
        // setUpLoadImg expects.
        OSSConfigParams params = new OSSConfigParams();
        params.setFileNames(fileName);
        params.setChannelType(channelType);
        request(params, OSSConfigLogic.class);
    }

    @Override
    public void uploadShotToActivity(UploadMaterialParams params) {
        request(params, UploadShotToActivityLogic.class);
    }

    @Override
    protected <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if(UploadShotToActivityLogic.class.getName().equals(logic)) {
            mView.handleUploadShot((CommonResponse2)response);
        }
    }

    @Override
    protected void handleUploadProcess(String file, long current, long total, boolean isCompelteUpload) {

    }
}
