package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.params.allive.CreatLiveParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the BeginLive screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface BeginLiveWrapper {
    interface Presenter extends IBasePresenter {
        void uploadCover(UploadFileParams params);
        void creatLive(CreatLiveParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleUploadCover(InputFileResponse arg);
        void handleCreatLive(CreateLiveResponse arg);
    }
}
