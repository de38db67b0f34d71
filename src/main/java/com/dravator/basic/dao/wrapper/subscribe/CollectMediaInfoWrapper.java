/*
 * Declares the calls for a screen that collects a media account's details: loading the area list,
 * picking a picture, uploading an icon and sending an auth code. The View has one handler that no
 * Presenter method here is named after, handleCheckRegister.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import android.app.Activity;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the CollectMediaInfo screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface CollectMediaInfoWrapper {
    interface Presenter extends IBasePresenter {
        void getArea();
        void requestUploadMediaIcon(UploadMissiveParams params);
        /**
         * Takes the Activity to start the picker from, plus arg1, which is passed through as
         * given.
         */
        void openPictureSelector(Activity activity, int arg1);
        void requestSendAuthCode(MediaSendAuthCodeParams mediaSendAuthCodeParams);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * No request in this Presenter is named for this handler, so a maintainer should look
         * beyond this contract for what triggers it.
         */
        void handleCheckRegister(CheckRegisterResponse response);
        void handleGetArea(AreaListBean response);
        void handleSendAuthCode(CommonResponse response);
        /**
         * The upload answer arrives as a bare String url rather than a response object, so the
         * presenter must unwrap it before calling.
         */
        void handleUploadMediaIcon(String url);
    }
}
