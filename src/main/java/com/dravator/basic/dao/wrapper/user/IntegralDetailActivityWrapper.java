package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the IntegralDetailActivity screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface IntegralDetailActivityWrapper {
    interface Presenter extends IBasePresenter {
        void getPersonalIntegral();
    }

    interface View extends IBaseView<Presenter> {
        void handlePersonalIntegral(PersonalIntegralResponse response);
    }
}
