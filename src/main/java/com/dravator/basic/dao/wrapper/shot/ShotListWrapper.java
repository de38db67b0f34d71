package com.dravator.basic.dao.wrapper.shot;

import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ShotList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ShotListWrapper {
    interface Presenter extends IBasePresenter {
        void requestShotList(ListParams params);
        void requestMyShotList(ListParams listParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleShotList(ShotListResoponse response);
    }
}
