package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the EntryList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface EntryListWrapper {
    interface Presenter extends IBasePresenter {
        void requestEntryList(CloudEntryListParams listParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleEntryListResult(CloudEntryListResult result);
    }
}
