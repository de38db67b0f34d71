package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the AuthPermission screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface AuthPermissionWrapper {
    interface Presenter extends IBasePresenter {
        void getMediaService(CommonParams newCommonParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleGetMediaService(MediaServiceListResponse response);
    }
}
