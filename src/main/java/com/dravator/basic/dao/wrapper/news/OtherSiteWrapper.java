package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the OtherSite screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface OtherSiteWrapper {
    interface Presenter extends IBasePresenter {
        void requestOtherSiteInfo(OtherSiteParams otherSiteParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleOtherSiteInfo(OtherSiteResult arg);
    }
}
