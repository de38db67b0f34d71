package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the EntryDetail screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface EntryDetailWrapper {
    interface Presenter extends IBasePresenter {
        void requestEntryDetailResult(EntryDetailParams params);
        void requestVoteTimeStamp();
    }

    interface View extends IBaseView<Presenter> {
        void handleEntryDetailResult(EntryDetailResult result);
        void handleEntryTimeStamp(TimeStampResult result);
    }
}
