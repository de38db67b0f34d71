package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the RegisterMedia screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface RegisterMediaWrapper {
    interface Presenter extends IBasePresenter {
        void requestApplyMedia(ApplyMediaParams applyParams);
        void requestChangeMedia(ApplyMediaParams applyParams);
    }

    interface View extends IBaseView<Presenter> {
        void serviceItemSelect(String serviceAuthority);
        void loadSuccess();
        void loadDataError();
        void handleApplyMedia(CommonResponse result);
        void handleChangeMedia(CommonResponse result);
    }
}
