package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the Guide screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface GuideWrapper {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {
    }
}
