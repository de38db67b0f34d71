package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ActionShowList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface ActionShowListWrapper {
    interface Presenter extends IBasePresenter {
        void requestActionShowList(ActionShowParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleActionShowList(ActionShowResponse resultBody);
    }
}
