package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the NewPolitic screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface NewPoliticWrapper {
    interface Presenter extends IBasePresenter {
        void getPoliticCarouses();
        void getQaIndexList(GetQaIndexListParams qaIndexListParams);
    }

    interface View extends IBaseView<Presenter> {
        void handlePoliticCarouses(NewsContentResult newsContent);
        void handleQaIndexList(GetQaIndexListResponse response);
    }
}
