package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the SearchNewsFragment screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface SearchNewsFragmentWrapper {
    interface Presenter extends IBasePresenter {
        void requestNewsListByType(ClassifySearchNewsParam params);
        void requestChannelAllContents(GetChannelAllContentsParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleChannelAllContentsResult(NewsContentResult arg);
    }
}
