package com.dravator.basic.dao.wrapper.subscribe;

import android.app.Activity;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the MissiveUrl screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface MissiveUrlWrapper {
    interface Presenter extends IBasePresenter {
        void requestMissiveUrl(CommonParams newCommonParams);
        void uploadMissive(UploadMissiveParams uploadMissiveParams);
        void openCamera(Activity activity, int arg1);
    }

    interface View extends IBaseView<Presenter> {
        void handleMissiveUrl(String missiveUrl);
        void handleUpLoadMissive(String missiveId);
    }
}
