package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ActionPracticeList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ActionPracticeListWrapper {
    interface Presenter extends IBasePresenter {
        void requestActionPracticeList(ListParams listParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleActionList(PracticeActionResponse listResponse);
    }
}
