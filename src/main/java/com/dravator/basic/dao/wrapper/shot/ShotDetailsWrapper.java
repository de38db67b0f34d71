package com.dravator.basic.dao.wrapper.shot;

import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the shot detail screen: the view asks for one shot, the presenter hands it back.
 */
public interface ShotDetailsWrapper {
    interface Presenter extends IBasePresenter {
        void requestShotDetails(ShotDetailsParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleShotDetails(ShotBean shotBean);
    }
}
