package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the Splash screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface SplashWrapper {
    interface Presenter extends IBasePresenter {
        void requestAppAd();
        void requestServerSubscribe(CommonParams param);
    }

    interface View extends IBaseView<Presenter> {
        void handleAppAd(SplashADResult arg0);
    }
}
