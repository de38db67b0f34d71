package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * Contract of the RelatedRecomList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface RelatedRecomListWrapper {
    interface Presenter extends IBasePresenter {
        void getRecommendList(GetRelatedRecomListParams param);
    }

    interface View extends IBaseView<Presenter> {
        void handleResult(NewsContentResult newsContentResult);
    }
}
