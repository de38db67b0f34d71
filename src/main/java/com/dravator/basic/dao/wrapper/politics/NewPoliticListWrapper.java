package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the NewPoliticList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface NewPoliticListWrapper {
    interface Presenter extends IBasePresenter {
        void getPublicPolitic(GetOpenQaListParams getOpenQaListParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleGetPublicPolitic(GetOpenQaListResponse response);
    }
}
