package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the AutoLoginUrl screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface AutoLoginUrlWrapper {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {
        void updateShareData(ShareInfo shareInfo);
    }
}
